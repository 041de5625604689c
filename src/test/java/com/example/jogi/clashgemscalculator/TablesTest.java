/*
 * Calls the calculation methods directly on newly constructed fragments, with no activity or
 * views, and checks table values at points that the UI tests leave out. The doExperience methods
 * are called on Tab4 itself, while the other methods need an instance.
 */
package com.example.jogi.clashgemscalculator;

import static org.junit.Assert.assertEquals;

import com.example.jogi.clashgemscalculator.Fragment.Tab4;
import com.example.jogi.clashgemscalculator.Fragment.TabFragment1;
import com.example.jogi.clashgemscalculator.Fragment.TabFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tables behind the calculations, at the points that MainActivityTest does not reach: figures
 * worked out by hand from the code and its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    @Test
    public void goldTable() {
        TabFragment1 tab = new TabFragment1();
        assertEquals(0, tab.doCalcResourceToGems(0));
        assertEquals(1, tab.doCalcResourceToGems(100));
        assertEquals(1667, tab.doCalcResourceToGems(5000000));
        assertEquals(2467, tab.doCalcResourceToGems(8001000));
        // 8001500 is 8001000 plus 500, and the expected cost is the 8001000 figure plus the 3 gems
        // that 500 costs on its own.
        assertEquals(3 + 2467, tab.doCalcResourceToGems(8001500));
    }

    @Test
    public void darkTable() {
        TabFragment1 tab = new TabFragment1();
        assertEquals(1, tab.doCalcResourceToDark(1));
        assertEquals(4333, tab.doCalcResourceToDark(150000));
        assertEquals(5667, tab.doCalcResourceToDark(200000));
        // 200010 is 10 past the 200000 point, and the expected cost is the 5667 there plus 5.
        assertEquals(5 + 5667, tab.doCalcResourceToDark(200010));
    }

    @Test
    public void timeTable() {
        TabFragment2 tab = new TabFragment2();
        assertEquals(1, tab.doTime(60));
        assertEquals(11558, tab.doTime(8001000));
        // Adding 7200 to 8001000 is expected to add exactly 30 to the 11558 at that point.
        assertEquals(30 + 11558, tab.doTime(8001000 + 7200));
    }

    @Test
    public void xpFormulasGiveZeroUpToLevelOne() {
        // Negative, zero and first levels are all expected to need no XP from either formula.
        for (int level : new int[] {-3, 0, 1}) {
            assertEquals(0, Tab4.doExperience(level));
            assertEquals(0, Tab4.doExperience2(level));
        }
    }

    @Test
    public void xpTableHasThreePieces() {
        Tab4 tab = new Tab4();
        assertEquals(0, tab.doCalcResourceToExp(0));
        assertEquals(30, tab.doCalcResourceToExp(1));
        assertEquals(9950, tab.doCalcResourceToExp(200));
        // Between 200 and 201 the result jumps from 9950 to 10000, which marks a change of piece
        // in the table.
        assertEquals(10000, tab.doCalcResourceToExp(201));
        assertEquals(60000, tab.doCalcResourceToExp(300));
        // The method takes a double; a fractional level such as 200.5 is expected to give 0.
        assertEquals(0, tab.doCalcResourceToExp(200.5));
    }
}
