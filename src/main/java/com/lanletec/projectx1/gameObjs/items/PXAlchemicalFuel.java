/*
 * A plain item whose burn time comes from the fuel type passed to its constructor.
 */
package com.lanletec.projectx1.gameObjs.items;

import com.lanletec.projectx1.gameObjs.PXEnumFuelType;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PXAlchemicalFuel extends Item {
    @NotNull
    private final PXEnumFuelType pxFuelType;

    public PXAlchemicalFuel(Properties props, @NotNull PXEnumFuelType pxFuelType) {
        super(props);
        this.pxFuelType = pxFuelType;

    }

    @Override
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return pxFuelType.getBurnTime();
    }

}
