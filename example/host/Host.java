// Stand-in for the game itself (the host): it loads ProjeX, makes the world and the player, and opens the Arcane Tablet.
package host;

import com.lanletec.projectx1.ProjeX;
import com.lanletec.projectx1.gameObjs.registries.PXItems;

import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.api.proxy.IEMCProxy;
import moze_intel.projecte.impl.capability.KnowledgeImpl;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sets up one server player and one local player, each with its own KnowledgeImpl under the
 * knowledge capability, so tests can give the two sides different EMC and known items. The mod
 * itself is loaded only once, for all instances.
 */
public class Host {
    /**
     * These plain items get registered under minecraft names by loadMod, with the EMC values given
     * there. PICKAXE is the only one with durability, 250.
     */
    public static final Item COBBLESTONE = new Item(new Item.Properties());
    public static final Item COAL = new Item(new Item.Properties());
    public static final Item DIAMOND = new Item(new Item.Properties());
    public static final Item PICKAXE = new Item(new Item.Properties().durability(250));
    public static final Item DIRT = new Item(new Item.Properties());
    /**
     * Static, so every Host shares one bus, and later loadMod calls return it without loading the
     * mod again.
     */
    private static IEventBus modEventBus;

    public final MinecraftServer server = new MinecraftServer();
    /**
     * The server player's level carries the server and the local player's level carries none; the
     * two levels also differ in their boolean flag.
     */
    public final ServerPlayer serverPlayer = new ServerPlayer(new Level(false, server));
    public final LocalPlayer localPlayer = new LocalPlayer(new Level(true, null));
    public final KnowledgeImpl serverKnowledge = new KnowledgeImpl();
    public final KnowledgeImpl clientKnowledge = new KnowledgeImpl();

    public Host() {
        // loadMod is a no-op after the first call, so building several Hosts registers nothing
        // twice.
        loadMod();
        serverPlayer.attachCapability(PECapabilities.KNOWLEDGE_CAPABILITY, serverKnowledge);
        localPlayer.attachCapability(PECapabilities.KNOWLEDGE_CAPABILITY, clientKnowledge);
        // Points the Minecraft.m_91087_() singleton at this Host's two players and clears its
        // screen, so each new Host starts with no screen open even if an earlier one left one.
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = localPlayer;
        minecraft.serverPlayer = serverPlayer;
        minecraft.screen = null;
    }

    // Loads the mod once, as the game does: constructs it on the mod event bus, then runs common and client setup.
    public static IEventBus loadMod() {
        if (modEventBus == null) {
            modEventBus = new IEventBus();
            // ProjeX's constructor fetches the bus through FMLJavaModLoadingContext.get(), so the
            // context must exist on this bus before the mod is built.
            new FMLJavaModLoadingContext(modEventBus);
            new ProjeX();
            // Common setup is posted first, which registers the packets; client setup then queues
            // the screen factory.
            modEventBus.post(new FMLCommonSetupEvent());
            modEventBus.post(new FMLClientSetupEvent());
            // Worked values: COAL is worth 32 and DIAMOND 8192, while DIRT's 0 gives it no EMC
            // entry at all.
            register("cobblestone", COBBLESTONE, 1);
            register("coal", COAL, 32);
            register("diamond", DIAMOND, 8192);
            register("iron_pickaxe", PICKAXE, 768);
            register("dirt", DIRT, 0);
        }
        return modEventBus;
    }

    private static void register(String name, Item item, long emc) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        // Only positive values go into IEMCProxy.VALUES, so an item registered with 0 has no EMC
        // value.
        if (emc > 0) {
            IEMCProxy.VALUES.put(item, emc);
        }
    }

    // Puts an Arcane Tablet in the player's selected hot bar slot and uses it.
    public InteractionResultHolder<ItemStack> useTablet(Player player) {
        // Replaces whatever stack is at the inventory's f_35977_ index with a fresh tablet, then
        // calls the item's m_7203_ with the player's level and MAIN_HAND. The holder that call
        // returns is passed back unchanged.
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, new ItemStack(PXItems.ARCANE_TABLET));
        return PXItems.ARCANE_TABLET.get().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
    }

    /**
     * Loads the mod and uses the tablet on the server player. It then prints the tablet's registry
     * key, each side's menu class and slot count, and the screen's class and title.
     */
    public static void main(String[] args) {
        Host host = new Host();
        host.useTablet(host.serverPlayer);
        System.out.println("Loaded " + ForgeRegistries.ITEMS.getKey(PXItems.ARCANE_TABLET.get()) + "; opened the tablet");
        System.out.println("Server menu: " + host.serverPlayer.f_36096_.getClass().getSimpleName() + ", " + host.serverPlayer.f_36096_.slots.size() + " slots");
        System.out.println("Client menu: " + host.localPlayer.f_36096_.getClass().getSimpleName() + ", " + host.localPlayer.f_36096_.slots.size() + " slots");
        System.out.println("Screen: " + Minecraft.m_91087_().screen.getClass().getSimpleName() + ", " + Minecraft.m_91087_().screen.getTitle().getString());
    }
}
