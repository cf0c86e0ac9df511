// Stand-in for ProjectE's IItemEmcHolder.
package moze_intel.projecte.api.capabilities.item;

public interface IItemEmcHolder {
}
