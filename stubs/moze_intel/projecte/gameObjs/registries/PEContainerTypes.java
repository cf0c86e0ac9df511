// Stand-in for ProjectE's PEContainerTypes.
package moze_intel.projecte.gameObjs.registries;

public class PEContainerTypes {
}
