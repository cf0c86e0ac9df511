/*
 * Declares a class with no fields or methods.
 */
package com.lanletec.projectx1.commands;

public class ReportBugCMD {
}
