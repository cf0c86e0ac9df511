package com.lanletec.projectx1.gameObjs;

/**
 * Fuel types with their burn time in ticks.
 */
public enum PXEnumFuelType {
    /**
     * 6400 ticks is 320 seconds at 20 ticks a second.
     */
    ALCHEMICAL_COAL(6400);

    private final int burnTime;

    PXEnumFuelType(int burnTime) {
        this.burnTime = burnTime;
    }

    public int getBurnTime() {
        return burnTime;
    }
}
