/*
 * Supplies the Simplified Chinese (zh_cn) strings for the same keys the Spanish provider fills, in
 * the same order, so the two methods can be compared line by line when a key is added or renamed.
 * Forge calls addTranslations once per data generation run, and each call records one key-to-text
 * pair. The map is then written out as zh_cn.json under the mod's asset namespace. Item and block
 * keys come from each object's description id; all other keys are literal strings.
 */
package torririo.quantumflux_reforged.data;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.item.QuantumItems;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class QFLanguageProviderZhCn extends LanguageProvider {
    public QFLanguageProviderZhCn(PackOutput output) {
        // Same mod id as the Spanish provider, which puts both files in one namespace folder; only
        // the locale code, and so the file name, differs.
        super(output, "quantumflux_reforged", "zh_cn");
    }

    @Override
    protected void addTranslations() {
        // The fullwidth colon here and in the labels below is ordinary text; the game does not
        // treat it as a separator.
        add("itemGroup.quantumflux_reforged",           "量子通量：重铸");

        // Each file gets its own entry for a key both files define. Recording one key twice within
        // this method makes the provider throw during generation.
        addItem(QuantumItems.QUIBIT_CELL,               "昆比特电池");
        addItem(QuantumItems.QUIBIT_CRYSTAL,            "昆比特水晶");

        addItem(QuantumItems.WRENCH,                    "扳手");

        addItem(QuantumItems.ADVANCED_UPGRADE,          "高级升级组件");
        addItem(QuantumItems.ELITE_UPGRADE,             "精英升级组件");
        addItem(QuantumItems.ULTIMATE_UPGRADE,          "终极升级组件");
        addItem(QuantumItems.QUANTUM_UPGRADE,           "量子升级组件");
        addItem(QuantumItems.CREATIVE_UPGRADE,          "创造升级组件");

        addItem(QuantumItems.ENERGY_CELL,               "能量电池");

        addItem(QuantumItems.MAGNET,                    "磁铁");

        addItem(QuantumItems.TITANIUM_CARBIDE,          "碳化钛");
        addItem(QuantumItems.SILICA,                    "二氧化硅");
        addItem(QuantumItems.BLANK_CIRCUIT,             "空白电路板");
        addItem(QuantumItems.MYSTIC_QUARTZ,             "秘法石英");
        addItem(QuantumItems.ADVANCED_CIRCUIT,          "高级电路板");
        addItem(QuantumItems.UNSTABLE_PEARL,            "不稳定的珍珠");
        addItem(QuantumItems.TITANIUM_INGOT,            "钛锭");
        addItem(QuantumItems.RAW_TITANIUM,              "粗钛");
        addItem(QuantumItems.TITANIUM_NUGGET,           "钛粒");
        addItem(QuantumItems.IRON_CASING,               "铁质外壳");
        addItem(QuantumItems.AMPLIFICATION_CRYSTAL,     "放大水晶");
        addItem(QuantumItems.ZBQ7,                      "ZBQ-7");
        addItem(QuantumItems.ENERGIZED_CRYSTAL,         "充能水晶");
        addItem(QuantumItems.MANGALLOY_INGOT,           "锰合金锭");
        addItem(QuantumItems.STEEL_INGOT,               "钢锭");
        addItem(QuantumItems.EVISCERATOR_ROD,           "破膛者握柄");
        addItem(QuantumItems.EVISCERATOR_HEAD,          "破膛者头部");
        addItem(QuantumItems.QUANTUM_DISK,              "量子磁盘");
        addItem(QuantumItems.HARMONIC_OSCILLATOR,       "谐波振荡器");
        addItem(QuantumItems.BATTLESUIT_PLATE,          "战斗服甲板");
        addItem(QuantumItems.EVISCERATOR,               "破膛者");
        addItem(QuantumItems.TITANIUM_HELMET,           "钛头盔");
        addItem(QuantumItems.TITANIUM_CHESTPLATE,       "钛胸甲");
        addItem(QuantumItems.TITANIUM_LEGGINGS,         "钛护腿");
        addItem(QuantumItems.TITANIUM_BOOTS,            "钛靴子");
        addItem(QuantumItems.BATTLESUIT_HELMET,         "战斗服头盔");
        addItem(QuantumItems.BATTLESUIT_CHESTPLATE,     "战斗服胸甲");
        addItem(QuantumItems.BATTLESUIT_LEGGINGS,       "战斗服护腿");
        addItem(QuantumItems.BATTLESUIT_BOOTS,          "战斗服靴子");

        // Block names get their keys through addBlock in the same way. The letters in parentheses
        // are display text only.
        addBlock(QuantumBlocks.ZERO_POINT_EXTRACTOR,    "零点能提取器 (ZPE)");
        addBlock(QuantumBlocks.QUIBIT_CLUSTER,          "昆比特集群");
        addBlock(QuantumBlocks.ENTROPY_ACCELERATOR,     "熵加速器");
        addBlock(QuantumBlocks.WIRELESS_TRANSMITTER,    "无线发射器");
        addBlock(QuantumBlocks.WIRELESS_RECEIVER,       "无线接收器");
        addBlock(QuantumBlocks.STOREHOUSE,              "仓库");
        addBlock(QuantumBlocks.ITEM_FABRICATOR,         "制造机");
        addBlock(QuantumBlocks.IMAGINARY_TIME,          "虚数时间方块");
        addBlock(QuantumBlocks.DARKSTONE,               "暗石");
        addBlock(QuantumBlocks.DARKSTONE_LAMP,          "暗石灯");
        addBlock(QuantumBlocks.DARKSTONE_PILLAR,        "暗石柱");
        addBlock(QuantumBlocks.DARKSTONE_TILE,          "暗石瓷砖");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE,        "华丽暗石");
        addBlock(QuantumBlocks.TITANIUM_ORE,            "钛矿石");
        addBlock(QuantumBlocks.MACHINE_BLOCK,           "机械方块");
        addBlock(QuantumBlocks.RAW_TITANIUM_BLOCK,      "粗钛块");
        addBlock(QuantumBlocks.TITANIUM_BLOCK,          "钛块");
        addBlock(QuantumBlocks.DARKSTONE_STAIRS,        "暗石楼梯");
        addBlock(QuantumBlocks.DARKSTONE_SLAB,          "暗石台阶");
        addBlock(QuantumBlocks.DARKSTONE_WALL,          "暗石墙");
        addBlock(QuantumBlocks.DARKSTONE_TILE_STAIRS,   "暗石瓷砖楼梯");
        addBlock(QuantumBlocks.DARKSTONE_TILE_SLAB,     "暗石瓷砖台阶");
        addBlock(QuantumBlocks.DARKSTONE_TILE_WALL,     "暗石瓷砖墙");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE_STAIRS, "华丽暗石楼梯");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE_SLAB,   "华丽暗石台阶");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE_WALL,   "华丽暗石墙");

        // Same six tier keys as in es_es. A key missing here falls back to its en_us text when
        // zh_cn is loaded, and shows as the raw key if that is absent too.
        add("tier.quantumflux_reforged.basic",      "基础");
        add("tier.quantumflux_reforged.advanced",   "高级");
        add("tier.quantumflux_reforged.elite",      "精英");
        add("tier.quantumflux_reforged.ultimate",   "终极");
        add("tier.quantumflux_reforged.quantum",    "量子");
        add("tier.quantumflux_reforged.creative",   "创造");

        // The numbered suffixes are separate keys, one for each tooltip line.
        add("tooltip.quantumflux_reforged.zero_point_extractor.1",  "从局部时空区域产生 FE");
        add("tooltip.quantumflux_reforged.zero_point_extractor.2",  "在低海拔高度效率更高。");

        add("tooltip.quantumflux_reforged.wireless_transmitter.1",  "向玩家的能量网络上传 (FE/t)");
        add("tooltip.quantumflux_reforged.wireless_receiver.1",     "从玩家的能量网络下载 (FE/t)");

        // Identical to the Spanish value because it holds only placeholders and the unit: 500 and
        // 1000 give 500 / 1000 FE.
        add("tooltip.quantumflux_reforged.charge",                  "%s / %s FE");
        add("tooltip.quantumflux_reforged.quibit_cluster.charge_rate","(+%s/t)");
        // No space follows the fullwidth colon, so an input of 120 renders as 输入：120 FE/t.
        add("gui.quantumflux_reforged.quibit_cluster.in",           "输入：%s FE/t");
        add("gui.quantumflux_reforged.quibit_cluster.out",          "输出：%s FE/t");
        // The placeholder sits mid-sentence because the measure word follows the count: 64 gives
        // 内含：64 个物品.
        add("tooltip.quantumflux_reforged.storehouse.contains",     "内含：%s 个物品");

        add("tooltip.quantumflux_reforged.toggle_hint",             "Shift + 右键 切换开关。");
        add("tooltip.quantumflux_reforged.quibit_cell.active",      "启用");
        add("tooltip.quantumflux_reforged.quibit_cell.inactive",    "禁用");
        // One %s for the channel number, followed by the hint in fullwidth parentheses, so channel
        // 3 shows 频道：3（Shift+滚轮 切换）.
        add("tooltip.quantumflux_reforged.quibit_cell.channel",     "频道：%s（Shift+滚轮 切换）");
        add("tooltip.quantumflux_reforged.magnet.active",           "启用");
        add("tooltip.quantumflux_reforged.magnet.inactive",         "禁用");
        add("tooltip.quantumflux_reforged.energy_cell.active",      "启用 - 正在分配电量");
        add("tooltip.quantumflux_reforged.energy_cell.inactive",    "禁用");

        // The same two keys without the mod segment as in es_es; their spelling must match exactly
        // here as well.
        add("curios.identifier.quibit_cell",                        "电池");
        add("curios.identifier.accessory",                          "饰品");
        add("tooltip.quantumflux_reforged.battlesuit.ability_momentum",  "充能时获得速度效果");
        add("tooltip.quantumflux_reforged.battlesuit.ability_strength",  "充能时获得力量效果");
        add("tooltip.quantumflux_reforged.battlesuit.ability_flight",    "充能时获得飞行效果");
        add("tooltip.quantumflux_reforged.battlesuit.ability_visibility","充能时获得夜视效果");

        // Placeholder counts match the Spanish lines key for key, so the same arguments fill both
        // locales without one of them falling back to the raw key.
        add("gui.quantumflux_reforged.wireless_transmitter.stored", "储存：%s / %s FE");
        add("gui.quantumflux_reforged.wireless_transmitter.in",     "输入：%s FE/t");
        add("gui.quantumflux_reforged.wireless_transmitter.out",    "输出：%s FE/t");
        add("gui.quantumflux_reforged.wireless_receiver.net_power", "已储存：%s FE/t");
        add("gui.quantumflux_reforged.wireless_receiver.used",      "已输送：%s FE/t");
        add("gui.quantumflux_reforged.wireless.channel",            "频道：%s");
        // Mod name followed by the word for configuration. As with every entry, its place in the
        // method does not affect the written file.
        add("config.quantumflux_reforged.title",                    "量子通量：重铸 配置");
    }
}
