/*
 * Turns $-prefixed codes into chat formatting codes. setChatColor maps one complete code to its
 * colour or style. replaceChatColor rewrites every code inside a longer text and also turns
 * underscores into spaces and $z into newlines. replaceLine splits the resulting text into
 * separate lines.
 */
package com.talveria.mc.Utilities;

import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

public class StringChatUtils {
    /**
     * The whole input must equal a code, ignoring case, so "$A" gives green. Any other text,
     * including "$a " with a trailing space, returns the empty string. The codes are all distinct,
     * so at most one branch matches.
     */
    public static String setChatColor(String st) {
        String color = "";
        if(st.equalsIgnoreCase("$0")){
            color = ChatColor.BLACK + "";
        }
        if(st.equalsIgnoreCase("$1")){
            color = ChatColor.DARK_BLUE + "";
        }
        if(st.equalsIgnoreCase("$2")){
            color = ChatColor.DARK_GREEN + "";
        }
        if(st.equalsIgnoreCase("$3")){
            color = ChatColor.DARK_AQUA + "";
        }
        if(st.equalsIgnoreCase("$4")){
            color = ChatColor.DARK_RED + "";
        }
        if(st.equalsIgnoreCase("$5")){
            color = ChatColor.DARK_PURPLE + "";
        }
        if(st.equalsIgnoreCase("$6")){
            color = ChatColor.GOLD + "";
        }
        if(st.equalsIgnoreCase("$7")){
            color = ChatColor.GRAY + "";
        }
        if(st.equalsIgnoreCase("$8")){
            color = ChatColor.DARK_GRAY + "";
        }
        if(st.equalsIgnoreCase("$9")){
            color = ChatColor.BLUE + "";
        }
        if(st.equalsIgnoreCase("$a")){
            color = ChatColor.GREEN + "";
        }
        if(st.equalsIgnoreCase("$b")){
            color = ChatColor.AQUA + "";
        }
        if(st.equalsIgnoreCase("$c")){
            color = ChatColor.RED + "";
        }
        if(st.equalsIgnoreCase("$d")){
            color = ChatColor.LIGHT_PURPLE + "";
        }
        if(st.equalsIgnoreCase("$e")){
            color = ChatColor.YELLOW + "";
        }
        if(st.equalsIgnoreCase("$f")){
            color = ChatColor.WHITE + "";
        }
        if(st.equalsIgnoreCase("$l")){
            color = ChatColor.BOLD + "";
        }
        if(st.equalsIgnoreCase("$m")){
            color = ChatColor.STRIKETHROUGH + "";
        }
        if(st.equalsIgnoreCase("$n")){
            color = ChatColor.UNDERLINE + "";
        }
        if(st.equalsIgnoreCase("$o")){
            color = ChatColor.ITALIC + "";
        }
        if(st.equalsIgnoreCase("$r")){
            color = ChatColor.RESET + "";
        }
        return color;
    }



    // 共通メソッド
    // 文字列内のカラーコードや特殊文字を置換するメソッド
    public static String replaceChatColor (String st) {

        //文字列に入っている$で始まるコードを色に変換
        String color = st;
        // Each check tests the original st, while the replacements build up on color.
        // String.replace is literal and case-sensitive, so "$A" stays as it is here, unlike in
        // setChatColor.
        if(st.contains("$0")){
            color = color.replace("$0", ChatColor.BLACK + "");
        }
        if(st.contains("$1")){
            color = color.replace("$1", ChatColor.DARK_BLUE + "");
        }
        if(st.contains("$2")){
            color = color.replace("$2", ChatColor.DARK_GREEN + "");
        }
        if(st.contains("$3")){
            color = color.replace("$3", ChatColor.DARK_AQUA + "");
        }
        if(st.contains("$4")){
            color = color.replace("$4", ChatColor.DARK_RED + "");
        }
        if(st.contains("$5")){
            color = color.replace("$5", ChatColor.DARK_PURPLE + "");
        }
        if(st.contains("$6")){
            color = color.replace("$6", ChatColor.GOLD + "");
        }
        if(st.contains("$7")){
            color = color.replace("$7", ChatColor.GRAY + "");
        }
        if(st.contains("$8")){
            color = color.replace("$8", ChatColor.DARK_GRAY + "");
        }
        if(st.contains("$9")){
            color = color.replace("$9", ChatColor.BLUE + "");
        }
        if(st.contains("$a")){
            color = color.replace("$a", ChatColor.GREEN + "");
        }
        if(st.contains("$b")){
            color = color.replace("$b", ChatColor.AQUA + "");
        }
        if(st.contains("$c")){
            color = color.replace("$c", ChatColor.RED + "");
        }
        if(st.contains("$d")){
            color = color.replace("$d", ChatColor.LIGHT_PURPLE + "");
        }
        if(st.contains("$e")){
            color = color.replace("$e", ChatColor.YELLOW + "");
        }
        if(st.contains("$f")){
            color = color.replace("$f", ChatColor.WHITE + "");
        }
        if(st.contains("$l")){
            color = color.replace("$l", ChatColor.BOLD + "");
        }
        if(st.contains("$m")){
            color = color.replace("$m", ChatColor.STRIKETHROUGH + "");
        }
        if(st.contains("$n")){
            color = color.replace("$n", ChatColor.UNDERLINE + "");
        }
        if(st.contains("$o")){
            color = color.replace("$o", ChatColor.ITALIC + "");
        }
        if(st.contains("$r")){
            color = color.replace("$r", ChatColor.RESET + "");
        }
        // Underscores become spaces after the colour codes and before $z, so a literal underscore
        // cannot reach the output. Example: "$cHi_there$zBye" becomes the red code, then "Hi
        // there", a newline, and "Bye".
        if(st.contains("_")) {
            color = color.replace("_" , " ");
        }
        // The newline produced here is what replaceLine splits on.
        if(st.contains("$z")){
            color = color.replace("$z", "\n");
        }

        return color;

    }


    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException. split drops trailing empty parts: "a\n\n" gives [a], while ""
     * gives one empty string.
     */
    public static List<String> replaceLine(String st) {
        //改行で区切られてるテキストをlistに変える
        List<String> list = Arrays.asList(st.split("\n"));
        return list;
    }

}
