/*
 * Runs a menu that joins EMC transmutation with a 3×3 crafting grid. The slots are added in a
 * fixed order: transmutation inputs, lock, consume and unlearn, then outputs 11–26, then the
 * player inventory, then the crafting result and the grid cells. m_7648_ and
 * slotChangedCraftingGrid rely on the indices this order gives, and both treat 63 as the crafting
 * result. EMC moves through transmutationInventory: shift-clicking an output buys items,
 * shift-clicking inventory items sells them, and onRecipeTransfer refills the grid from the
 * inventory first and buys any cells still missing with EMC. Any grid change recomputes the result
 * on the server and sends it to the client, while the position helpers let a screen move the grid
 * slots and put them back.
 */
package com.lanletec.projectx1.gameObjs.container;

import com.lanletec.projectx1.PXUtils;
import com.lanletec.projectx1.Vector2;
import com.lanletec.projectx1.gameObjs.gui.slots.PXCraftingSlot;
import com.lanletec.projectx1.gameObjs.gui.slots.PXResultSlot;
import com.lanletec.projectx1.gameObjs.registries.PXContainerTypes;
import com.lanletec.projectx1.network.packets.PXPacketHandler;
import com.lanletec.projectx1.network.packets.to_server.PXSearchUpdatePKT;
import com.mojang.logging.LogUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.api.proxy.IEMCProxy;
import moze_intel.projecte.gameObjs.container.PEHandContainer;
import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.gameObjs.container.slots.transmutation.SlotConsume;
import moze_intel.projecte.gameObjs.container.slots.transmutation.SlotInput;
import moze_intel.projecte.gameObjs.container.slots.transmutation.SlotLock;
import moze_intel.projecte.gameObjs.container.slots.transmutation.SlotOutput;
import moze_intel.projecte.gameObjs.container.slots.transmutation.SlotUnlearn;
import moze_intel.projecte.gameObjs.items.Tome;
import moze_intel.projecte.utils.EMCHelper;
import moze_intel.projecte.utils.ItemHelper;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public class ArcaneTabletContainer extends PEHandContainer {
	Logger LOGGER = LogUtils.getLogger();
	CompoundTag tag = new CompoundTag();
	Tag nbt;
	private final IKnowledgeProvider capa;
	public final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
	private final ResultContainer resultSlots = new ResultContainer();
	public final List<PXCraftingSlot> craftMatrixSlots = new ArrayList<>();
	public PXResultSlot craftResultSlot;
	private final ContainerLevelAccess access;
	private final Player player;
	private final List<SlotInput> inputSlots = new ArrayList<>();
	public final TransmutationInventory transmutationInventory;
	private SlotUnlearn unlearn;



	/**
	 * Rebuilds the menu from the opening packet. A leading true flag means the hand and the
	 * selected byte follow and must be read in that order; otherwise the constructor without a
	 * hand is used. Throws NullPointerException if playerInv.f_35978_ has no knowledge capability.
	 */
	public static ArcaneTabletContainer fromNetwork(int windowId, Inventory playerInv, FriendlyByteBuf buf)
	{
		IKnowledgeProvider capa = playerInv.f_35978_.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).orElseThrow(NullPointerException::new);
		if (buf.readBoolean())
		{
			return new ArcaneTabletContainer(windowId, playerInv, capa, buf.m_130066_(InteractionHand.class), buf.readByte(), ContainerLevelAccess.f_39287_);
		}
		return new ArcaneTabletContainer(windowId, playerInv, capa);
	}

	/**
	 * Passes a null hand and 0 to the parent and uses ContainerLevelAccess.f_39287_ as the access.
	 * transmutationInventory must exist before initSlots runs, because every transmutation slot
	 * wraps it.
	 */
	public ArcaneTabletContainer(int windowId, Inventory playerInv, IKnowledgeProvider capa)
	{
		super(PXContainerTypes.ARCANE_CONTAINER, windowId, playerInv, null, 0);
		this.capa = capa;
		this.transmutationInventory = new TransmutationInventory(this.playerInv.f_35978_);
		this.access = ContainerLevelAccess.f_39287_;
		this.player = playerInv.f_35978_;
		initSlots();
		// Called only after initSlots, once every slot that references the inventory has been
		// added.
		transmutationInventory.updateClientTargets();
	}

	/**
	 * Same setup as the constructor without a hand, but forwards hand and selected to the parent
	 * and keeps the given access for m_6875_.
	 */
	public ArcaneTabletContainer(int windowId, Inventory playerInv, IKnowledgeProvider capa, InteractionHand hand, int selected, ContainerLevelAccess level)
	{
		super(PXContainerTypes.ARCANE_CONTAINER, windowId, playerInv, hand, selected);
		this.capa = capa;
		transmutationInventory = new TransmutationInventory(this.playerInv.f_35978_);
		this.access = level;
		this.player = playerInv.f_35978_;
		initSlots();
		transmutationInventory.updateClientTargets();
	}

	/**
	 * The call order fixes the slot indices the rest of the menu depends on: inputs 0–7, lock 8,
	 * consume 9, unlearn 10, outputs 11–26, then the player inventory, the crafting result and the
	 * nine grid cells.
	 */
	private void initSlots()
	{
		//Learn Matrix
		m_38897_(new SlotInput(transmutationInventory, 0, -999, -999));//TOP LEFT
		// The input slots sit at -999,-999, away from the drawn panel, but they still pass through
		// m_38897_ so that inputSlots can receive EMC holder items.
		m_38897_(new SlotInput(transmutationInventory, 1, -999, -999));//TOP
		m_38897_(new SlotInput(transmutationInventory, 2, -999, -999));//TOP RIGHT
		m_38897_(new SlotInput(transmutationInventory, 3, -999, -999));//LEFT
		m_38897_(new SlotInput(transmutationInventory, 4, -999, -999));//MIDDLE
		m_38897_(new SlotInput(transmutationInventory, 5, -999, -999));//RIGHT
		m_38897_(new SlotInput(transmutationInventory, 6, -999, -999));//BOTTOM LEFT
		m_38897_(new SlotInput(transmutationInventory, 7, -999, -999));//BOTTOM
		//Lock/Consume/Unlean items
		m_38897_(new SlotLock(transmutationInventory, 8, 85, 64));
		m_38897_(new SlotConsume(transmutationInventory, 9, 14, 109));
		// unlearn is kept in a field so that m_6877_ can hand back its item when the menu closes.
		m_38897_(unlearn = new SlotUnlearn(transmutationInventory, 10, 158, 109));
		//Guide for search
		// Guide outputs, Index 11 → 26
		m_38897_(new SlotOutput(transmutationInventory, 11, 84, 24)); // 12:00
		m_38897_(new SlotOutput(transmutationInventory, 12, 102, 28));
		m_38897_(new SlotOutput(transmutationInventory, 13, 119, 45));
		m_38897_(new SlotOutput(transmutationInventory, 14, 125, 65)); // 3:00
		m_38897_(new SlotOutput(transmutationInventory, 15, 119, 85));
		m_38897_(new SlotOutput(transmutationInventory, 16, 102, 102));
		m_38897_(new SlotOutput(transmutationInventory, 17, 84, 106)); // 6:00
		m_38897_(new SlotOutput(transmutationInventory, 18, 66, 102));
		m_38897_(new SlotOutput(transmutationInventory, 19, 49, 85));
		m_38897_(new SlotOutput(transmutationInventory, 20, 41, 65));  // 9:00
		m_38897_(new SlotOutput(transmutationInventory, 21, 49, 45));
		m_38897_(new SlotOutput(transmutationInventory, 22, 66, 28));
		// Inner ring
		m_38897_(new SlotOutput(transmutationInventory, 23, 84, 46));
		m_38897_(new SlotOutput(transmutationInventory, 24, 63, 65));
		m_38897_(new SlotOutput(transmutationInventory, 25, 84, 85));
		m_38897_(new SlotOutput(transmutationInventory, 26, 105, 65));


		//Main Inventory
		addPlayerInventory(14, 130);

		//Crafting

		m_38897_(new PXResultSlot(playerInv.f_35978_, craftSlots, this.resultSlots, 9, -23, 25));

		// Grid cells map craftSlots indices 0–8 row by row in 18-pixel steps, at negative x beside
		// the main panel; the position helpers below move these slots and the result slot later.
		m_38897_(new PXCraftingSlot(craftSlots, 0, -100, 7));//TOP LEFT
		m_38897_(new PXCraftingSlot(craftSlots, 1, -82, 7));//TOP
		m_38897_(new PXCraftingSlot(craftSlots, 2, -64, 7));//TOP RIGHT
		m_38897_(new PXCraftingSlot(craftSlots, 3, -100, 25));//LEFT
		m_38897_(new PXCraftingSlot(craftSlots, 4, -82, 25));//MIDDLE
		m_38897_(new PXCraftingSlot(craftSlots, 5, -64, 25));//RIGHT
		m_38897_(new PXCraftingSlot(craftSlots, 6, -100, 43));//BOTTOM LEFT
		m_38897_(new PXCraftingSlot(craftSlots, 7, -82, 43));//BOTTOM
		m_38897_(new PXCraftingSlot(craftSlots, 8, -64, 43));//BOTTOM RIGHT
	}


	/**
	 * Sorts each slot into the lists used elsewhere before handing it to the parent: inputs for
	 * EMC holder inserts, and grid cells and result for the position helpers. craftResultSlot
	 * stays null until the PXResultSlot passes through here.
	 */
	@Override
	@NotNull
	protected Slot m_38897_(@NotNull Slot slot)
	{
		if(slot instanceof SlotInput input)
		{
			inputSlots.add(input);
		}
		else if(slot instanceof PXCraftingSlot craftingSlot)
		{
			craftMatrixSlots.add(craftingSlot);
		}
		else if(slot instanceof PXResultSlot resultSlot)
		{
			craftResultSlot = resultSlot;
		}
		slot.m_5852_(slot.m_7993_());
		return super.m_38897_(slot);
	}

	/**
	 * On close, the grid goes through m_150411_, then the unlearn slot's item is either placed
	 * with m_150079_ or dropped with m_36176_, depending on the m_6084_ and m_9232_ checks.
	 */
	@Override
	public void m_6877_(@NotNull Player player)
	{
		super.m_6877_(player);
		this.m_150411_(player, this.craftSlots);

		if(player.m_6084_() && !(player instanceof ServerPlayer serverPlayer && serverPlayer.m_9232_()))
		{
			player.m_150109_().m_150079_(unlearn.m_7993_());
		}
		else
		{
			player.m_36176_(unlearn.m_7993_(), false);
		}
	}

	/**
	 * Shift-click handling tries four branches in order: grid cell, crafting result (or index 63),
	 * transmutation output 11–26, and inventory 27–63. Every path returns ItemStack.f_41583_
	 * except a result move that changed the count, which returns the copy taken before the move.
	 */
	@NotNull
	public ItemStack m_7648_(@NotNull Player player, int slotIndex)
	{
		//Clear crafting slot
		if (tryGetSlot(slotIndex) instanceof PXCraftingSlot)
		{
			Slot slot = tryGetSlot(slotIndex);
			if (slot != null && slot.m_6657_())
			{
				// The copy is offered to slots 27–63, and the cell is then set to that copy, so
				// whatever m_38903_ left in it stays in the grid.
				ItemStack itemStack = slot.m_7993_().m_41777_();
				this.m_38903_(itemStack, 27, 63, true);
				slot.m_5852_(itemStack);
				return ItemStack.f_41583_;
			}
		}
		//Craft Result
		if (tryGetSlot(slotIndex) instanceof ResultSlot || slotIndex == 63)
		{
			Slot slot = tryGetSlot(slotIndex);
			if (slot != null && slot.m_6657_())
			{
				ItemStack itemStack1 = slot.m_7993_();
				ItemStack itemStack = itemStack1.m_41777_();
				itemStack1.m_41720_().m_7836_(itemStack, player.m_9236_(), player);

				if (!this.m_38903_(itemStack1, 27, 63, true))
				{
					return ItemStack.f_41583_;
				}

				slot.m_40234_(itemStack1, itemStack);

				if (itemStack1.m_41619_())
				{
					slot.m_5852_(ItemStack.f_41583_);
				}
				else
				{
					slot.m_6654_();
				}

				// If the move changed nothing, the click ends here, before m_142406_ runs.
				if (itemStack1.m_41613_() == itemStack.m_41613_())
				{
					return ItemStack.f_41583_;
				}

				slot.m_142406_(player, itemStack1);

				// For index 63, whatever is left in itemStack1 after the move is dropped with
				// m_36176_.
				if (slotIndex == 63)
				{
					player.m_36176_(itemStack1, false);
				}

				return itemStack;
			}
		}

		Slot currentSlot = tryGetSlot(slotIndex);
		if(currentSlot!=null&&currentSlot.m_6657_())
		{//Main tablet transmute
			if (slotIndex >= 11 && slotIndex <= 26)
			{
				// Buying: the copy is raised to its max stack size, then cut to what fits in the
				// inventory and what the EMC covers. Example: an item worth 32, 64 fitting and
				// 1000 EMC available give 64×32 = 2048 > 1000, so 1000/32 = 31 items are made for
				// 992 EMC.
				ItemStack stack = currentSlot.m_7993_().m_41777_();
				long itemEmc = EMCHelper.getEmcValue(stack);
				if (itemEmc > 0)
				{
					stack.m_41764_(stack.m_41741_());

					// stackSize is the max stack size less the value simulateFit returns for
					// f_35974_; a result of zero or less skips the purchase.
					int stackSize = stack.m_41613_() - ItemHelper.simulateFit(player.m_150109_().f_35974_, stack);

					if (stackSize > 0)
					{
						BigInteger availableEMC = transmutationInventory.getAvailableEmc();
						BigInteger emc = BigInteger.valueOf(itemEmc);
						BigInteger totalEmc = emc.multiply(BigInteger.valueOf(stackSize));
						if (totalEmc.compareTo(availableEMC) > 0)
						{
							BigInteger numOperations = availableEMC.divide(emc);

							// intValueExact cannot overflow here, because this branch runs only
							// when emc×stackSize exceeds the available EMC, so the quotient is
							// below stackSize.
							stackSize = numOperations.intValueExact();
							totalEmc = emc.multiply(numOperations);

							if (stackSize <= 0)
							{
								return ItemStack.f_41583_;
							}
						}

						stack.m_41764_(stackSize);
						IItemHandler inv = player.getCapability(ForgeCapabilities.ITEM_HANDLER).orElseThrow(NullPointerException::new);

						// EMC is deducted only when isServer() is true, while the insert into the
						// item handler runs either way.
						if (transmutationInventory.isServer())
						{
							transmutationInventory.removeEmc(totalEmc);
						}

						ItemHandlerHelper.insertItemStacked(inv, stack, false);
					}
				}
				//Inventory slots
			}
			else if (slotIndex >= 27 && slotIndex < 64)
			{
				ItemStack slotStack = currentSlot.m_7993_();
				ItemStack stackToInsert = slotStack;

				// Items with an EMC holder capability are offered to the input slots first; if
				// their count changed, transferSuccess completes the move and no selling happens.
				if (stackToInsert.getCapability(PECapabilities.EMC_HOLDER_ITEM_CAPABILITY).isPresent())
				{
					stackToInsert = this.insertItem(this.inputSlots, stackToInsert, true);

					if (slotStack.m_41613_() == stackToInsert.m_41613_())
					{
						stackToInsert = this.insertItem(this.inputSlots, stackToInsert, false);
					}

					if (slotStack.m_41613_() != stackToInsert.m_41613_())
					{
						return this.transferSuccess(currentSlot, player, slotStack, stackToInsert);
					}
				}

				// Selling: on the server, handleKnowledge runs and then sell value × count is
				// added, so 10 items selling at 4 add 40 EMC. The slot is cleared on both sides,
				// and a Tome passes even with a sell value of 0.
				long emc = EMCHelper.getEmcSellValue(stackToInsert);
				if (emc > 0 || stackToInsert.m_41720_() instanceof Tome)
				{
					if(transmutationInventory.isServer())
					{
						BigInteger emcBigInt = BigInteger.valueOf(emc);
						transmutationInventory.handleKnowledge(stackToInsert);
						transmutationInventory.addEmc(emcBigInt.multiply(BigInteger.valueOf(stackToInsert.m_41613_())));
					}
					currentSlot.m_5852_(ItemStack.f_41583_);
				}
			}
			return ItemStack.f_41583_;
		}
		return ItemStack.f_41583_;
	}

	/**
	 * Reqs length list = amount of slots
	 */
	public void onRecipeTransfer(List<List<ItemStack>> recipe, boolean transferAll)
	{
			//Clear current grid
			for (int i = 0; i < craftSlots.m_280657_().size(); i++)
			{
				// Emptying the grid: stacks without an EMC value are returned to the player,
				// merged or placed in mainInventorySlots first, then hotBarSlots, then dropped;
				// stacks with a value become value × count EMC instead.
				if(!IEMCProxy.INSTANCE.hasValue(craftSlots.m_280657_().get(i)))
				{
					boolean foundSlot = false;
					for (int j = 0; j < mainInventorySlots.size(); j++)
					{
						if (mainInventorySlots.get(j).m_6657_())
						{
							if (mainInventorySlots.get(j).m_6657_() && mainInventorySlots.get(j).m_7993_().m_41720_() == craftSlots.m_280657_().get(i).m_41720_() && mainInventorySlots.get(j).m_7993_().areShareTagsEqual(craftSlots.m_280657_().get(i)) && craftSlots.m_280657_().get(i).m_41753_())
							{
								int currentCount = mainInventorySlots.get(j).m_7993_().m_41613_(), addCount = craftSlots.m_280657_().get(i).m_41613_(), maxCount = craftSlots.m_280657_().get(i).m_41741_();

								// Overflow example: 60 in the inventory slot, 10 in the cell and a
								// max of 64 leave the inventory slot at 64 and the cell at 6, and
								// the search continues with later slots.
								if (currentCount + addCount > maxCount)
								{
									craftSlots.m_280657_().get(i).m_41764_((currentCount + addCount) - maxCount);
									mainInventorySlots.get(j).m_7993_().m_41764_(maxCount);
									continue;
								}
								else
								{
									mainInventorySlots.get(j).m_7993_().m_41764_(currentCount + addCount);
								}

								foundSlot = true;
								break;
							}
						}
						else
						{
							// Slots are scanned in order, so the first empty one reached takes the
							// whole remaining stack, even if a matching partial stack sits further
							// on.
							mainInventorySlots.get(j).m_5852_(craftSlots.m_280657_().get(i));
							mainInventorySlots.get(j).m_7993_().m_41764_(craftSlots.m_280657_().get(i).m_41613_());

							foundSlot = true;
							break;
						}
					}

					if (foundSlot) continue;

					for (int j = 0; j < hotBarSlots.size(); j++)
					{
						if (!hotBarSlots.get(j).m_6657_())
						{
							hotBarSlots.get(j).m_5852_(craftSlots.m_280657_().get(i));
							hotBarSlots.get(j).m_7993_().m_41764_(craftSlots.m_280657_().get(i).m_41613_());

							foundSlot = true;
							break;
						}
						else
						{
							if (hotBarSlots.get(j).m_6657_() && hotBarSlots.get(j).m_7993_().m_41720_() == craftSlots.m_280657_().get(i).m_41720_() && hotBarSlots.get(j).m_7993_().areShareTagsEqual(craftSlots.m_280657_().get(i)) && craftSlots.m_280657_().get(i).m_41753_())
							{
								int currentCount = hotBarSlots.get(j).m_7993_().m_41613_(), addCount = craftSlots.m_280657_().get(i).m_41613_(), maxCount = craftSlots.m_280657_().get(i).m_41741_();

								if (currentCount + addCount > maxCount)
								{
									craftSlots.m_280657_().get(i).m_41764_((currentCount + addCount) - maxCount);
									hotBarSlots.get(j).m_7993_().m_41764_(maxCount);
									continue;
								}
								else
								{
									hotBarSlots.get(j).m_7993_().m_41764_(currentCount + addCount);
								}

								foundSlot = true;
								break;
							}
						}
					}

					if (!foundSlot)
					{
						player.m_36176_(craftSlots.m_280657_().get(i), false);
					}
				}
				else
				{
					this.transmutationInventory.addEmc(BigInteger.valueOf(IEMCProxy.INSTANCE.getValue(craftSlots.m_280657_().get(i)) * craftSlots.m_280657_().get(i).m_41613_()));
				}
			}
			// The grid is cleared only after every stack has been returned or converted to EMC.
			this.craftSlots.m_6211_();

			// max is 9 for the 3×3 grid; recipe needs at least max entries because transferItems
			// reads recipe.get(i) for each cell.
			int max = Math.min(9, this.craftSlots.m_6643_());

			transferItems(recipe, max);

			// transferAll repeats the fill 63 more times, 64 passes in all, and each pass adds at
			// most one item per cell.
			if (transferAll)
			{
				for (int i = 0; i < 63; i++)
					transferItems(recipe, max);
			}
			// The result is recomputed once, after all passes.
			slotChangedCraftingGrid(this, player.m_9236_(), player, this.craftSlots, this.resultSlots);
	}

	/**
	 * Fills cell i with one item paid for in EMC, trying possibilities in order. A possibility
	 * that is the ItemStack.f_41583_ instance itself marks a blank cell and succeeds at no cost.
	 * Otherwise the item must be known, have a value above 0 and be covered by capa's EMC: a value
	 * of 8 with 20 EMC places one item and leaves 12.
	 */
	private boolean transferFromTablet(int i, List<ItemStack> possibilities)
	{
		for (ItemStack stack : possibilities)
		{
			ItemStack stack1 = PXUtils.fixOutput(stack);
			if (stack == ItemStack.f_41583_)
			{
				this.craftSlots.m_6836_(i, stack);
				return true;
			}
			else if (this.capa.hasKnowledge(stack1))
			{
				long value = IEMCProxy.INSTANCE.getValue(stack1);
				if (value > 0 && this.capa.getEmc().longValue() >= value)
				{
					ItemStack slotItem = this.craftSlots.m_8020_(i);

					if (slotItem.m_41619_())
					{
						this.craftSlots.m_6836_(i, stack1);
					}
					else if (slotItem.m_41613_() < slotItem.m_41741_() && slotItem.m_41720_() == stack1.m_41720_() && slotItem.areShareTagsEqual(stack1) && Objects.equals(slotItem.m_41720_().getShareTag(slotItem), stack1.m_41720_().getShareTag(stack1)))
					{
						slotItem.m_41769_(1);
					}
					else
					{
						continue;
					}

					this.transmutationInventory.removeEmc(BigInteger.valueOf(value));
					// finalEmc sums the EMC spent in the current pass; transferItems sets it back
					// to 0 when the last cell is filled from the tablet.
					finalEmc += value;
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Moves one matching item from the player's inventory into cell i. For each possibility in
	 * order, every inventory index is scanned, and stacks are compared with ItemStack.m_150942_
	 * after both pass through PXUtils.fixOutput. The source shrinks by one and its slot is set
	 * empty when it runs out; false means no possibility matched an item the cell could take.
	 */
	private boolean transferFromInventory(int i, List<ItemStack> possibilities)
	{
		for (int j = 0; j < possibilities.size(); j++)
		{
			ItemStack fixedp = PXUtils.fixOutput(possibilities.get(j));
			for (int k = 0; k < this.player.m_150109_().m_6643_(); k++)
			{
				ItemStack stack = this.player.m_150109_().m_8020_(k);

				if (ItemStack.m_150942_(fixedp, PXUtils.fixOutput(stack)))
				{
					ItemStack slotItem = this.craftSlots.m_8020_(i);

					if (slotItem.m_41619_())
					{
						this.craftSlots.m_6836_(i, ItemHandlerHelper.copyStackWithSize(stack, 1));
					}
					else if (slotItem.m_41613_() < slotItem.m_41741_() && slotItem.m_41720_() == stack.m_41720_() && slotItem.areShareTagsEqual(stack) && Objects.equals(slotItem.m_41720_().getShareTag(slotItem), stack.m_41720_().getShareTag(stack)))
					{
						slotItem.m_41769_(1);
					}
					else
					{
						continue;
					}

					stack.m_41774_(1);

					if (stack.m_41619_())
					{
						this.player.m_150109_().m_6836_(k, ItemStack.f_41583_);
					}

					return true;
				}
			}
		}

		return false;
	}
	/**
	 * Running total written by transferFromTablet and zeroed by transferItems, kept across calls
	 * as a field.
	 */
	long finalEmc = 0;

	/**
	 * One pass adds at most one item to each cell from 0 to max-1. After the first cell the
	 * inventory cannot supply, that cell and every later one are tried only with EMC in this pass,
	 * even if the inventory holds their items. Example: if the inventory fills cells 0–3 and fails
	 * at 4, cells 4–8 are bought.
	 */
	private void transferItems(List<List<ItemStack>> recipe, int max)
	{
		int i = 0;
		for (; i < max; i++)
		{

			if (!this.transferFromInventory(i, recipe.get(i)))
			{
				break;
			}
		}

		// This loop starts at the first cell the inventory could not supply.
		for (; i < max; i++)
		{
			if (this.transferFromTablet(i, recipe.get(i)))
			{
				if(i==max-1)
				{
					finalEmc = 0;
				}
			}
		}
	}

	/**
	 * Restores the grid cells and the result slot to their startPosX and startPosY.
	 */
	public void resetCraftingSlots()
	{
		for (int i = 0; i < craftMatrixSlots.size(); i++)
		{
			craftMatrixSlots.get(i).f_40220_ = craftMatrixSlots.get(i).startPosX;
			craftMatrixSlots.get(i).f_40221_ = craftMatrixSlots.get(i).startPosY;
		}

		craftResultSlot.f_40220_ = craftResultSlot.startPosX;
		craftResultSlot.f_40221_ = craftResultSlot.startPosY;
	}

	/**
	 * Writes each grid cell's current position into slots, which needs at least as many entries as
	 * craftMatrixSlots.
	 */
	public void getCraftingSlots(Vector2[] slots)
	{
		for (int i = 0; i < craftMatrixSlots.size(); i++)
		{
			slots[i] = new Vector2(craftMatrixSlots.get(i).f_40220_, craftMatrixSlots.get(i).f_40221_);
		}
	}

	/**
	 * Subtracts the offsets from the grid cells and the result slot: offset (10, -5) moves the
	 * top-left cell from (-100, 7) to (-110, 12).
	 */
	public void updateCraftingSlots(int offsetX, int offsetY)
	{
		for (int i = 0; i < craftMatrixSlots.size(); i++)
		{
			craftMatrixSlots.get(i).f_40220_ = craftMatrixSlots.get(i).f_40220_ - offsetX;
			craftMatrixSlots.get(i).f_40221_ = craftMatrixSlots.get(i).f_40221_ - offsetY;
		}

		craftResultSlot.f_40220_ = craftResultSlot.f_40220_ - offsetX;
		craftResultSlot.f_40221_ = craftResultSlot.f_40221_ - offsetY;
	}

	/**
	 * Sets the grid cells from pos; unlike updateCraftingSlots, it leaves the result slot where it
	 * is.
	 */
	public void setCraftingSlotsPos(Vector2[] pos)
	{
		for (int i = 0; i < craftMatrixSlots.size(); i++)
		{
			craftMatrixSlots.get(i).f_40220_ = pos[i].x;
			craftMatrixSlots.get(i).f_40221_ = pos[i].y;
		}
	}

	/**
	 * Recomputes the crafting result on every call; the container argument is not used.
	 */
	public void m_6199_(@NotNull Container container)
	{
		slotChangedCraftingGrid(this, this.player.m_9236_(), this.player, this.craftSlots, this.resultSlots);
	}

	static Logger logger = LogUtils.getLogger();
	/**
	 * Proceeds only when world.f_46443_ is false, then casts player to ServerPlayer. The result is
	 * the assembled item only if a crafting recipe matches the grid and result.m_40135_ accepts
	 * it, otherwise empty. The stack is written to result index 0 and menu slot 63, then sent as a
	 * ClientboundContainerSetSlotPacket with the menu's f_38840_ and m_182425_().
	 */
	protected static void slotChangedCraftingGrid(AbstractContainerMenu menu, Level world, Player player, CraftingContainer inv, ResultContainer result)
	{
		if (!world.f_46443_)
		{
			ServerPlayer serverplayer = (ServerPlayer)player;
			ItemStack itemstack = ItemStack.f_41583_;
			Optional<CraftingRecipe> optional = Objects.requireNonNull(world.m_7654_()).m_129894_().m_44015_(RecipeType.f_44107_, inv, world);
			if (optional.isPresent())
			{
				CraftingRecipe craftingrecipe = optional.get();
				if (result.m_40135_(world, serverplayer, craftingrecipe))
				{
					itemstack = craftingrecipe.m_5874_(inv, RegistryAccess.f_243945_);
				}
			}

			result.m_6836_(0, itemstack);
			menu.m_150404_(63, itemstack);
			serverplayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(menu.f_38840_, menu.m_182425_(), 63, itemstack));
		}
	}

	/**
	 * Validity comes from m_38889_ with the stored access and Blocks.f_50091_.
	 */
	@Override
	public boolean m_6875_(Player player)
	{
		return m_38889_(access, player, Blocks.f_50091_);
	}

	/**
	 * Returns false for any slot backed by resultSlots, and otherwise defers to the parent.
	 */
	@Override
	public boolean m_5882_(@NotNull ItemStack itemStack, Slot slot) {
		return (slot.f_40218_ != this.resultSlots) && super.m_5882_(itemStack, slot);
	}
	/**
	 * Returns 0 whatever the slot layout; shouldMoveToInventory compares against this value.
	 */
	public int getResultSlotIndex()
	{
		return 0;
	}

	/**
	 * When f_46443_ is true and the clicked slot belongs to transmutationInventory.outputs, the
	 * slot's index within that handler and its current stack are sent to the server before the
	 * parent processes the click.
	 */
	@Override
	public void clickPostValidate(int slotIndex, int dragType, @NotNull ClickType clickType, @NotNull Player player)
	{
		if (player.m_20193_().f_46443_ && transmutationInventory.getHandlerForSlot(slotIndex) == transmutationInventory.outputs)
		{
			Slot slot = tryGetSlot(slotIndex);
			if (slot != null)
			{
				PXPacketHandler.sendToServer(new PXSearchUpdatePKT(transmutationInventory.getIndexFromSlot(slotIndex), slot.m_7993_()));
			}
		}

		super.clickPostValidate(slotIndex, dragType, clickType, player);
	}

	public int getSize()
	{
		return 10;
	}

	public boolean shouldMoveToInventory(int slotIndex)
	{
		return slotIndex != getResultSlotIndex();
	}

	/**
	 * Returns false for the five transmutation slot types (consume, unlearn, input, lock, output)
	 * and true for all others, such as grid cells and inventory slots.
	 */
	@Override
	public boolean m_5622_(@NotNull Slot slot)
	{
		return !(slot instanceof SlotConsume || slot instanceof SlotUnlearn || slot instanceof SlotInput || slot instanceof SlotLock || slot instanceof SlotOutput);
	}

	public IKnowledgeProvider getCapa() {
		return capa;
	}
}
