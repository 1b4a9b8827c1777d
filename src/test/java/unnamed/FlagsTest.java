package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagsTest {
    @Test
    public void flagsGiveTheirDefaultsWithoutAConfig() {
        assertFalse(FlagStore.getInstance().getValue(AutoLocationFlags.autoLocationByDynamite));
        assertTrue(FlagStore.getInstance().getValue(AutoLocationFlags.autoLocationByGmscore));
        assertFalse(RegexUtil.matchesFlagPattern("anything"));
    }

    @Test
    public void booleanFlagParsesTrueFalseAndRefusesOtherValues() {
        BooleanFlag flag = new BooleanFlag(new FlagContainer(), "flag", false, false);
        assertEquals(true, flag.parseValue(Boolean.TRUE));
        assertEquals(true, flag.parseValue("Yes"));
        assertEquals(false, flag.parseValue("0"));
        assertNull(flag.parseValue("maybe"));
        assertNull(flag.parseValue(1));
    }

    @Test
    public void doubleFlagParsesDoublesFloatsAndStrings() {
        DoubleFlag flag = new DoubleFlag(new FlagFactory(), "flag", 0.0, false);
        assertEquals(2.5, flag.parseValue(2.5));
        assertEquals(1.5, flag.parseValue(1.5f));
        assertEquals(-3.25, flag.parseValue("-3.25"));
        assertNull(flag.parseValue("three"));
        assertNull(flag.parseValue(3));
    }

    @Test
    public void regexUtilMatchesOnlyAValidPattern() {
        assertFalse(RegexUtil.isPatternMatched(null, "abc"));
        assertFalse(RegexUtil.isPatternMatched("a+", null));
        assertTrue(RegexUtil.isPatternMatched("a+b?", "aaab"));
        assertFalse(RegexUtil.isPatternMatched("a+", "aaab"));
        assertFalse(RegexUtil.isPatternMatched("(a", "a"));
    }
}
