// Stand-in for ProjectE's Tome.
package moze_intel.projecte.gameObjs.items;

public class Tome extends ItemPE {
    public Tome(Properties properties) {
        super(properties);
    }
}
