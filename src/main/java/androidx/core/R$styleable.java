/*
 * Attribute arrays paired with index fields. Each int[] lists attribute ids, and each Name_attr
 * field gives the position of one attribute inside the matching array, so a lookup reads
 * array[index]. Capability, GradientColor and GradientColorItem have no index fields in this
 * class.
 */
package androidx.core;

public abstract class R$styleable {
    public static int[] Capability = {2130968785, 2130968797};
    /**
     * Example: ColorStateListItem_alpha is 3, and ColorStateListItem[3] is 2130968617, the same
     * value as R$attr.alpha; lStar at index 4 likewise matches R$attr.lStar.
     */
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968617, 2130968738};
    public static int[] FontFamily = {2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717};
    /**
     * Indices 0 to 9 cover all ten entries of FontFamilyFont, in array order rather than
     * declaration order.
     */
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968708, 2130968718, 2130968719, 2130968720, 2130968861};
    /**
     * FontFamilyProviderFallback reuses ids from the other arrays: its entries at 0 and 1 equal
     * FontFamily[6] and FontFamily[7], and its entry at 2 equals FontFamilyFont[7].
     */
    public static int FontFamilyProviderFallback_fontProviderQuery = 0;
    public static int FontFamilyProviderFallback_fontProviderSystemFontFamily = 1;
    public static int FontFamilyProviderFallback_fontVariationSettings = 2;
    public static int[] FontFamilyProviderFallback = {2130968716, 2130968717, 2130968719};
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] GradientColorItem = {16843173, 16844052};
}
