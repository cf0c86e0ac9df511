/*
 * Declares a class with only a private constructor, so outside code cannot create an instance.
 */
package com.lanletec.projectx1.gameObjs.container;

public class PXCapabilities {

    private PXCapabilities() {
    }
}
