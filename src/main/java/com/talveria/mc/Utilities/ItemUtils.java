/*
 * Helpers for building, dropping and checking item stacks. The builders read an item's meta, write
 * a display name, lore, enchantments or a skull owner into it, and then write it back with
 * setItemMeta; without that last step, the edits to the copied meta would be lost. Several varargs
 * overloads wrap their lore with Arrays.asList and delegate to the List overload. The drop helpers
 * spawn an item entity near a location and then change its motion.
 */
package com.talveria.mc.Utilities;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.util.Vector;

public class ItemUtils {


    // アイテムが指定されたLore(説明文)を持っているかチェックする
    public static boolean containsLore(ItemStack ItemStack1, String LoreText) {
        // アイテムメタがnullでなく、Loreが設定されているか確認
        if (ItemStack1.getItemMeta() != null && ItemStack1.getItemMeta().hasLore()) {
            // アイテムのLoreを取得
            List<String> list = ItemStack1.getItemMeta().getLore();

            // 指定されたLoreが存在するか確認
            if (list.contains(LoreText)) {return true;}
            else {return false;}
        } else {return false;}
    }

    public static void dropItemStack(Location loc , ItemStack is) {
        //アイテムがスポーンされる位置を微調整
        Location spawn = loc.clone();
        // The spawn point moves by -0.5 on each axis. For example, (10, 64, 10) becomes (9.5,
        // 63.5, 9.5). dropItemNaturally then adds its own random scatter.
        spawn.setX(spawn.getX()-0.5);
        spawn.setY(spawn.getY()-0.5);
        spawn.setZ(spawn.getZ()-0.5);

        Item item = loc.getWorld().dropItemNaturally(spawn,is);

        //アイテムをその場に停止、落下距離をリセット
        item.setVelocity(item.getVelocity().zero());
        item.setFallDistance(0);

        // The name is made visible only when the dropped entity already has a custom name.
        if (item.getCustomName() != null) {
            item.setCustomNameVisible(true);
        }
    }

    /**
     * Unlike the two-argument overload, this one keeps the caller's velocity and fall distance and
     * leaves name visibility alone.
     */
    public static void dropItemStack(Location loc , ItemStack is, Vector vel , int falldistance) {
        //アイテムがスポーンされる位置を微調整
        Location spawn = loc.clone();
        spawn.setX(spawn.getX()-0.5);
        spawn.setY(spawn.getY()-0.5);
        spawn.setZ(spawn.getZ()-0.5);

        Item item = loc.getWorld().dropItemNaturally(spawn,is);

        //アイテムの速度を設定、落下距離の設定
        item.setVelocity(vel);
        item.setFallDistance(falldistance);
    }


    //アイテムを作成するメソッドだ
    public static ItemStack metaItemStack (Material material , int am , String name , String... list) {

        //アイテムの名前とloreをitemmetaに書き込む

        List<String> lore = Arrays.asList(list);

        //アイテムスタックを返すから、
        //変数の作成
        ItemStack item = new ItemStack(material,am);
        ItemMeta meta = item.getItemMeta();

        //itemmetaにそれぞれ書き込み
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);

        //アイテムスタックに変更して返す
        return item;
    }
    public static ItemStack metaItemStack (Material material , int am , String name , List<String> list) {

        //アイテムスタックを返すから、
        //変数の作成
        ItemStack item = new ItemStack(material,am);
        ItemMeta meta = item.getItemMeta();

        //itemmetaにそれぞれ書き込み
        meta.setDisplayName(name);
        meta.setLore(list);
        item.setItemMeta(meta);

        //アイテムスタックに変更して返す
        return item;
    }

    public static ItemStack metaItemStack (Material material , int am , Enchantment enc ,int Lv ,String name, List<String> list) {
        //同じようにアイテムを作成し、エンチャントを足す
        ItemStack item = metaItemStack(material,am,name,list);

        // A null enchantment skips this step. The false flag keeps the level within the
        // enchantment's normal limits.
        if (enc != null){
            ItemMeta im = item.getItemMeta();
            im.addEnchant(enc,Lv,false);
            item.setItemMeta(im);
        }
        return item;
    }
    public static ItemStack metaItemStack (Material material , int am , Enchantment enc ,int Lv ,String name, String... list) {
        //同じようにアイテムを作成し、エンチャントを足す
        List<String> lore = Arrays.asList(list);

        return metaItemStack(material,am,enc,Lv,name,lore);
    }



    /**
     * Changes the given stack in place and returns that same stack, so calls can be chained.
     */
    public static ItemStack setCustomModelData(ItemStack is , int i) {
        ItemMeta im = is.getItemMeta();
        im.setCustomModelData(i);
        is.setItemMeta(im);
        return is;
    }

    /**
     * The enchantment is stored in the book rather than active on it. The true flag allows any
     * level. A null name keeps the default book name, but lore is always set.
     */
    public static ItemStack createBookEnchant( int am,Enchantment ench,int enchlv,String name,String... list) {
        List<String> lore = Arrays.asList(list);
        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK, am);
        EnchantmentStorageMeta bookmeta = (EnchantmentStorageMeta) book.getItemMeta();
        bookmeta.addStoredEnchant(ench, enchlv, true);
        if (name != null) {
            bookmeta.setDisplayName(name);
        }
        bookmeta.setLore(lore);
        book.setItemMeta(bookmeta);
        return book;
    }


    //頭にスキンを付ける
    public static void setHeadSkin(String playerName , Player player) {
        // プレイヤーの頭アイテムを作成
        ItemStack skull = new ItemStack(Material.PLAYER_HEAD, 1);
        SkullMeta meta = (SkullMeta) skull.getItemMeta();

        // 指定したスキン名を設定
        meta.setOwner(playerName);
        skull.setItemMeta(meta);

        // プレイヤーのインベントリに追加
        player.getInventory().addItem(skull);
    }

    /**
     * The main skull builder that every other skull overload calls. A null enchantment adds
     * nothing.
     */
    public static ItemStack createPlayerSkullMeta(String UserName,int am,Enchantment enc ,int Lv ,String ItemName , List<String> list) {

        //頭のアイテムを作成
        ItemStack skull = new ItemStack(Material.PLAYER_HEAD, am);
        SkullMeta meta = (SkullMeta) skull.getItemMeta();

        meta.setOwner(UserName);
        if (enc != null) {meta.addEnchant(enc,Lv,false);}
        //アイテム名設定
        meta.setDisplayName(ItemName);

        //lore設定
        meta.setLore(list);
        skull.setItemMeta(meta);

        return skull;

    }


    //オーバーロード
    public static ItemStack createPlayerSkullMeta(String UserName,int am,String ItemName , List<String> list) {
        // Delegates with no enchantment and a level of 0.
        return createPlayerSkullMeta(UserName,am,null,0,ItemName,list);
    }
    public static ItemStack createPlayerSkullMeta(String UserName,int am,String ItemName , String...list) {
        List<String> lore = Arrays.asList(list);
        return createPlayerSkullMeta(UserName,am,null,0,ItemName,lore);
    }
    public static ItemStack createPlayerSkullMeta(String UserName,int am,Enchantment enc ,int Lv ,String ItemName , String... list) {
        List<String> lore = Arrays.asList(list);
        return createPlayerSkullMeta(UserName,am,enc,Lv,ItemName,lore);
    }



    /**
     * Checks only indexes 0 to 35; in a player inventory, that is main storage plus the hotbar.
     * Setting i to getSize() ends the loop at the first empty slot. The result is true only when
     * all 36 slots hold an item.
     */
    public static boolean checkFullInventory(Inventory inv) {
        boolean bool = true;
        for (int i = 0; i < 36; i++) {
            if (inv.getItem(i) == null) {
                bool =  false;
                i = inv.getSize();
            }
        }
        return bool;
    }

    /**
     * A null holder means no block or entity owns the inventory. Bukkit expects the size to be a
     * multiple of 9.
     */
    public static Inventory createInventory(int size , String invName) {
        return Bukkit.createInventory(null,size,invName);
    }
}
