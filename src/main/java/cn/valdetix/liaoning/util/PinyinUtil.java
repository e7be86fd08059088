/*
 * Builds every pinyin spelling of a string for search matching. toPinyinSet maps each char to its
 * candidate readings: all readings for a CJK char in the 4E00–9FA5 range, the letter itself for
 * A–Z or a–z, or an empty string for anything else. expandCombinations then forms every
 * combination through crossProduct, and a HashSet drops duplicates. toPinyinString joins the
 * result with commas in lowercase and returns "" for null or blank input.
 */
package cn.valdetix.liaoning.util;

import java.util.HashSet;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    /**
     * 将集合中的字符串用逗号连接并转为小写
     *
     * @param s 字符串集合
     * @return 连接后的字符串
     */
    public static String joinSet(Set s) {
        // Commas go after every element except the last, found by counting. The order follows the
        // set's iterator, which a HashSet does not fix. An empty set gives "", and every element
        // must be a String or the cast throws.
        StringBuilder pinyinString = new StringBuilder();
        int setLength = 0;
        for (Object construMatchStr1 : s) {
            String temp = (String) construMatchStr1;
            if (setLength == s.size() - 1) {
                pinyinString.append(temp);
            } else {
                pinyinString.append(temp + ",");
            }
            setLength++;
        }
        // Lowercasing covers letters copied from the input as-is, so "AB" becomes "ab".
        return pinyinString.toString().toLowerCase();
    }

    /**
     * 获取字符串所有可能的拼音组合
     *
     * @param str 输入字符串
     * @return 如果字符串为空返回null
     */
    public static Set toPinyinSet(String str) {
        // trim makes whitespace-only input count as blank; for example, "  " returns null.
        if (str == null || str.trim().equalsIgnoreCase("")) {
            return null;
        }
        char[] input_name = str.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Readings come out lowercase without tone marks, with ü written as v.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String[][] transformArray = new String[str.length()][];
        for (int i = 0; i < input_name.length; i++) {
            char c = input_name[i];
            // 汉字
            if (String.valueOf(c).matches("[\\u4E00-\\u9FA5]+")) {
                try {
                    transformArray[i] = PinyinHelper.toHanyuPinyinStringArray(input_name[i], format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            // 字母
            else if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                transformArray[i] = new String[]{String.valueOf(input_name[i])};
            }
            // 阿拉伯数字或其他字符
            else {
                // Digits and other characters contribute only an empty string, so "a1b" yields
                // "ab".
                transformArray[i] = new String[]{""};
            }
        }

        // The result count is the product of readings per character. Three characters with 2, 1
        // and 3 readings give 6 strings, so long inputs grow fast.
        String[] combinations = expandCombinations(transformArray);
        Set set = new HashSet();
        for (int j = 0; j < combinations.length; j++) {
            set.add(combinations[j]);
        }
        return set;
    }

    /**
     * Given a two dimensional array whose first dimension holds the
     * individual lists of possible values, this method calculates the
     * different combinations of the values in those lists.
     *
     * @param toExpand the two dimensional list of variations
     * @return list of all the different combinations of the passed in arrays
     */
    public static String[] expandCombinations(String[][] toExpand) {
        String[][] mutated = crossProduct(toExpand);
        // crossProduct leaves one array holding every combination at index 0. A single-element
        // input is returned unchanged. toPinyinSet never passes an empty array, because blank
        // strings return early, and an empty array would make this index throw.
        return mutated[0];
    }

    /**
     * Recursively cross multiplies the first two arrays of possible string
     * values until a single array of all combinations remains.
     *
     * @param arrays the list of arrays of individual input values
     * @return an array whose first element holds all the combinations
     */
    private static String[][] crossProduct(String[][] arrays) {
        // Each call merges the first two arrays into their product and recurses, so the depth is
        // one less than the number of arrays. For example, [a,b],[x],[1,2] becomes [ax,bx],[1,2]
        // and then [ax1,ax2,bx1,bx2].
        final int n = arrays.length;
        if (n >= 2) {
            final int n1 = arrays[0].length;
            final int n2 = arrays[1].length;

            // Cross multiply first two sub-arrays
            final String[] product = new String[n1 * n2];

            int k = 0;
            for (int i1 = 0; i1 < n1; i1++) {
                for (int i2 = 0; i2 < n2; i2++) {
                    product[k++] = new StringBuilder(String.valueOf(arrays[0][i1])).append(arrays[1][i2]).toString();
                }
            }

            // Copy the array of products up a level
            final String[][] newArrays = new String[n - 1][];
            // Moves the remaining arrays down one slot; slot 0 is reserved for the product just
            // built.
            for (int i = 2; i < n; i++) {
                newArrays[i - 1] = arrays[i];
            }
            newArrays[0] = product;

            // Cross multiply this new, smaller set
            arrays = crossProduct(newArrays);
        }
        return arrays;
    }

    /**
     * 汉字转换为拼音
     *
     * @param str 输入汉字字符串
     * @return 以逗号连接的小写拼音组合
     */
    public static String toPinyinString(String str) {
        Set set = toPinyinSet(str);
        return set == null ? "" : joinSet(set);
    }


}
