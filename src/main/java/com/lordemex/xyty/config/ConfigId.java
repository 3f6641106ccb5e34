/*
 * Maps named accessors to decimal ID strings, each method returning one fixed literal. No state is
 * kept and no call order matters, so any method may be called at any time. Two aliases,
 * configIdDefault and configIdAlt, forward to other accessors so callers can ask for a role
 * without naming its number. Callers go by the returned string, which is what they compare or look
 * up. Where the digits in a method name differ from the string it returns, the string is what
 * counts.
 */
package com.lordemex.xyty.config;

/**
 * A stateless holder of static methods; it has no fields and nothing to set up, and every method
 * is a pure lookup of a compile-time string. Because Java interns string literals, repeated calls
 * to one method hand back the same String instance. Callers that compare results should still use
 * equals, since a string built elsewhere, such as one read from a config payload, is a distinct
 * instance even when its characters match.
 */
public class ConfigId {
    /**
     * Resolves in two steps, first to configId3502 and then to its literal, so this returns "350".
     * Changing the default means pointing this body at another accessor. Changing configId3502's
     * literal also changes what this returns.
     */
    public static String configIdDefault() {
        return ConfigId.configId3502();
    }

    /**
     * Forwards to configId349, so this returns "349". It shares that accessor's value, so both
     * follow any change made there.
     */
    public static String configIdAlt() {
        return ConfigId.configId349();
    }

    /**
     * The values are plain decimal text with no zero padding. Sorting them as strings does not
     * match numeric order: "24" sorts before "4" because '2' is less than '4'. Code that needs
     * numeric order must parse them first, for example with Integer.parseInt.
     */
    public static String configId24() {
        return "24";
    }

    public static String configId284() {
        return "284";
    }

    public static String configId324() {
        return "324";
    }

    /**
     * The only value here with a leading minus sign. Integer.parseInt("-11800003") gives
     * -11800003, which is within int range. Code that assumes every ID is a positive number, or
     * treats a leading '-' as invalid, will reject this one.
     */
    public static String configIdN11800003() {
        return "-11800003";
    }

    /**
     * The methods are not declared in numeric order, so finding a value means searching for its
     * literal rather than scanning by position.
     */
    public static String configId20() {
        return "20";
    }

    public static String configId7() {
        return "7";
    }

    public static String configId321() {
        return "321";
    }

    public static String configId364() {
        return "364";
    }

    public static String configId361() {
        return "361";
    }

    public static String configId265() {
        return "265";
    }

    public static String configId322() {
        return "322";
    }

    public static String configId383() {
        return "383";
    }

    public static String configId27() {
        return "27";
    }

    public static String configId269() {
        return "269";
    }

    public static String configId319() {
        return "319";
    }

    public static String configId352() {
        return "352";
    }

    public static String configId252() {
        return "252";
    }

    public static String configId325() {
        return "325";
    }

    public static String configId376() {
        return "376";
    }

    public static String configId296() {
        return "296";
    }

    public static String configId378() {
        return "378";
    }

    public static String configId268() {
        return "268";
    }

    public static String configId317() {
        return "317";
    }

    public static String configId285() {
        return "285";
    }

    public static String configId266() {
        return "266";
    }

    public static String configId309() {
        return "309";
    }

    public static String configId15() {
        return "15";
    }

    public static String configId267() {
        return "267";
    }

    public static String configId314() {
        return "314";
    }

    public static String configId71() {
        return "71";
    }

    public static String configId270() {
        return "270";
    }

    public static String configId315() {
        return "315";
    }

    public static String configId19() {
        return "19";
    }

    public static String configId327() {
        return "327";
    }

    public static String configId310() {
        return "310";
    }

    public static String configId13() {
        return "13";
    }

    public static String configId339() {
        return "339";
    }

    public static String configId313() {
        return "313";
    }

    public static String configId12() {
        return "12";
    }

    public static String configId329() {
        return "329";
    }

    public static String configId308() {
        return "308";
    }

    public static String configId14() {
        return "14";
    }

    public static String configId336() {
        return "336";
    }

    public static String configId312() {
        return "312";
    }

    public static String configId17() {
        return "17";
    }

    public static String configId337() {
        return "337";
    }

    public static String configId316() {
        return "316";
    }

    public static String configId11() {
        return "11";
    }

    public static String configId330() {
        return "330";
    }

    public static String configId311() {
        return "311";
    }

    public static String configId360() {
        return "360";
    }

    public static String configId332() {
        return "332";
    }

    public static String configId287() {
        return "287";
    }

    public static String configId16() {
        return "16";
    }

    public static String configId333() {
        return "333";
    }

    public static String configId254() {
        return "254";
    }

    public static String configId18() {
        return "18";
    }

    public static String configId335() {
        return "335";
    }

    public static String configId8() {
        return "8";
    }

    public static String configId363() {
        return "363";
    }

    public static String configId328() {
        return "328";
    }

    public static String configId273() {
        return "273";
    }

    public static String configId3() {
        return "3";
    }

    public static String configId334() {
        return "334";
    }

    public static String configId277() {
        return "277";
    }

    public static String configId49() {
        return "49";
    }

    public static String configId338() {
        return "338";
    }

    public static String configId276() {
        return "276";
    }

    public static String configId60() {
        return "60";
    }

    public static String configId295() {
        return "295";
    }

    public static String configId274() {
        return "274";
    }

    public static String configId59() {
        return "59";
    }

    public static String configId307() {
        return "307";
    }

    public static String configId275() {
        return "275";
    }

    public static String configId48() {
        return "48";
    }

    public static String configId298() {
        return "298";
    }

    public static String configId278() {
        return "278";
    }

    public static String configId58() {
        return "58";
    }

    public static String configId303() {
        return "303";
    }

    public static String configId4() {
        return "4";
    }

    public static String configId375() {
        return "375";
    }

    public static String configId55() {
        return "55";
    }

    public static String configId305() {
        return "305";
    }

    public static String configId366() {
        return "366";
    }

    public static String configId2() {
        return "2";
    }

    public static String configId56() {
        return "56";
    }

    public static String configId299() {
        return "299";
    }

    public static String configId229() {
        return "229";
    }

    public static String configId290() {
        return "290";
    }

    public static String configId51() {
        return "51";
    }

    public static String configId302() {
        return "302";
    }

    public static String configId369() {
        return "369";
    }

    public static String configId41() {
        return "41";
    }

    public static String configId78() {
        return "78";
    }

    public static String configId297() {
        return "297";
    }

    public static String configId373() {
        return "373";
    }

    public static String configId38() {
        return "38";
    }

    public static String configId52() {
        return "52";
    }

    public static String configId301() {
        return "301";
    }

    public static String configId370() {
        return "370";
    }

    public static String configId238() {
        return "238";
    }

    public static String configId76() {
        return "76";
    }

    public static String configId306() {
        return "306";
    }

    public static String configId368() {
        return "368";
    }

    public static String configId39() {
        return "39";
    }

    public static String configId53() {
        return "53";
    }

    public static String configId300() {
        return "300";
    }

    public static String configId371() {
        return "371";
    }

    public static String configId37() {
        return "37";
    }

    public static String configId54() {
        return "54";
    }

    public static String configId10() {
        return "10";
    }

    public static String configId367() {
        return "367";
    }

    public static String configId36() {
        return "36";
    }

    public static String configId79() {
        return "79";
    }

    public static String configId6() {
        return "6";
    }

    public static String configId379() {
        return "379";
    }

    public static String configId46() {
        return "46";
    }

    public static String configId57() {
        return "57";
    }

    public static String configId256() {
        return "256";
    }

    public static String configId380() {
        return "380";
    }

    public static String configId44() {
        return "44";
    }

    public static String configId77() {
        return "77";
    }

    public static String configId260() {
        return "260";
    }

    public static String configId73() {
        return "73";
    }

    public static String configId43() {
        return "43";
    }

    public static String configId236() {
        return "236";
    }

    public static String configId259() {
        return "259";
    }

    public static String configId68() {
        return "68";
    }

    public static String configId45() {
        return "45";
    }

    public static String configId50() {
        return "50";
    }

    public static String configId257() {
        return "257";
    }

    public static String configId30() {
        return "30";
    }

    public static String configId40() {
        return "40";
    }

    /**
     * The name carries four digits but the body returns the three-character string "350".
     * configIdDefault reaches its value through this method. Callers that build an ID from the
     * method name instead of calling the method would get "3502", which is not what this returns.
     */
    public static String configId3502() {
        return "350";
    }

    public static String configId258() {
        return "258";
    }

    public static String configId31() {
        return "31";
    }

    public static String configId372() {
        return "372";
    }

    /**
     * configIdAlt forwards here, so a change to this literal also changes configIdAlt's result.
     */
    public static String configId349() {
        return "349";
    }

    public static String configId261() {
        return "261";
    }

    public static String configId29() {
        return "29";
    }

    public static String configId75() {
        return "75";
    }

    public static String configId381() {
        return "381";
    }

    public static String configId262() {
        return "262";
    }

    public static String configId67() {
        return "67";
    }

    public static String configId70() {
        return "70";
    }

    public static String configId293() {
        return "293";
    }

    public static String configId263() {
        return "263";
    }

    public static String configId374() {
        return "374";
    }

    public static String configId33() {
        return "33";
    }

    public static String configId382() {
        return "382";
    }

    public static String configId245() {
        return "245";
    }

    public static String configId351() {
        return "351";
    }

    public static String configId34() {
        return "34";
    }

    public static String configId294() {
        return "294";
    }

    public static String configId246() {
        return "246";
    }

    public static String configId348() {
        return "348";
    }

    public static String configId32() {
        return "32";
    }

    public static String configId377() {
        return "377";
    }

    public static String configId249() {
        return "249";
    }

    public static String configId353() {
        return "353";
    }

    public static String configId69() {
        return "69";
    }

    /**
     * Single-digit values such as "1", "2" and "3" are ordinary entries, not counters or indexes.
     * They are compared as text like every other result.
     */
    public static String configId1() {
        return "1";
    }

    public static String configId5() {
        return "5";
    }

    public static String configId26() {
        return "26";
    }

    public static String configId279() {
        return "279";
    }

    public static String configId247() {
        return "247";
    }

    public static String configId66() {
        return "66";
    }

    public static String configId22() {
        return "22";
    }

    public static String configId283() {
        return "283";
    }

    public static String configId318() {
        return "318";
    }

    public static String configId63() {
        return "63";
    }

    public static String configId28() {
        return "28";
    }

    public static String configId282() {
        return "282";
    }

    public static String configId326() {
        return "326";
    }

    public static String configId62() {
        return "62";
    }

    public static String configId23() {
        return "23";
    }

    public static String configId280() {
        return "280";
    }

    public static String configId320() {
        return "320";
    }

    public static String configId65() {
        return "65";
    }

    public static String configId21() {
        return "21";
    }

    public static String configId281() {
        return "281";
    }

    public static String configId323() {
        return "323";
    }

    public static String configId64() {
        // Each accessor returns a new literal only through its own body. Adding an ID means adding
        // one more method of this shape; no registry or list needs updating.
        return "64";
    }
}
