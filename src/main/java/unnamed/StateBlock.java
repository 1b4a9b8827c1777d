/*
 * Plain state holder: twelve stage objects, each built with a reference to this block, plus 195
 * public int slots that start at zero. No method here reads or writes the slots. As public fields
 * they can be read and written by the stages, which receive this block, or by any other holder of
 * it.
 */
package unnamed;

public final class StateBlock {
    /**
     * Built during field initialization, before any constructor body, so each stage receives the
     * block while it is still being constructed; the int slots below have no initializers and are
     * already zero at that point. Each instance gets its own twelve stage objects, each also
     * passed null as its second argument. Array order fixes each stage's index, h42 at 0 through
     * m92 at 11. The array is public and not final, so it or its entries can be replaced after
     * construction.
     */
    public i52[] stages = new i52[] {
            new h42(this, null),
            new k72(this, null),
            new l82(this, null),
            new pb2(this, null),
            new na2(this, null),
            new rd2(this, null),
            new qc2(this, null),
            new tf2(this, null),
            new se2(this, null),
            new vh2(this, null),
            new j62(this, null),
            new m92(this, null),
    };
    /**
     * Uppercase slots A through M come in groups of four, a base slot plus suffixes 0, 1 and 2,
     * giving 52 fields.
     */
    public int slotUpperA;
    public int slotUpperA0;
    public int slotUpperA1;
    public int slotUpperA2;
    public int slotUpperB;
    public int slotUpperB0;
    public int slotUpperB1;
    public int slotUpperB2;
    public int slotUpperC;
    public int slotUpperC0;
    public int slotUpperC1;
    public int slotUpperC2;
    public int slotUpperD;
    public int slotUpperD0;
    public int slotUpperD1;
    public int slotUpperD2;
    public int slotUpperE;
    public int slotUpperE0;
    public int slotUpperE1;
    public int slotUpperE2;
    public int slotUpperF;
    public int slotUpperF0;
    public int slotUpperF1;
    public int slotUpperF2;
    public int slotUpperG;
    public int slotUpperG0;
    public int slotUpperG1;
    public int slotUpperG2;
    public int slotUpperH;
    public int slotUpperH0;
    public int slotUpperH1;
    public int slotUpperH2;
    public int slotUpperI;
    public int slotUpperI0;
    public int slotUpperI1;
    public int slotUpperI2;
    public int slotUpperJ;
    public int slotUpperJ0;
    public int slotUpperJ1;
    public int slotUpperJ2;
    public int slotUpperK;
    public int slotUpperK0;
    public int slotUpperK1;
    public int slotUpperK2;
    public int slotUpperL;
    public int slotUpperL0;
    public int slotUpperL1;
    public int slotUpperL2;
    public int slotUpperM;
    public int slotUpperM0;
    public int slotUpperM1;
    public int slotUpperM2;
    /**
     * From N to Z the uppercase groups have only three slots, base, 0 and 1, giving 39 fields;
     * none of these letters has a suffix 2 slot.
     */
    public int slotUpperN;
    public int slotUpperN0;
    public int slotUpperN1;
    public int slotUpperO;
    public int slotUpperO0;
    public int slotUpperO1;
    public int slotUpperP;
    public int slotUpperP0;
    public int slotUpperP1;
    public int slotUpperQ;
    public int slotUpperQ0;
    public int slotUpperQ1;
    public int slotUpperR;
    public int slotUpperR0;
    public int slotUpperR1;
    public int slotUpperS;
    public int slotUpperS0;
    public int slotUpperS1;
    public int slotUpperT;
    public int slotUpperT0;
    public int slotUpperT1;
    public int slotUpperU;
    public int slotUpperU0;
    public int slotUpperU1;
    public int slotUpperV;
    public int slotUpperV0;
    public int slotUpperV1;
    public int slotUpperW;
    public int slotUpperW0;
    public int slotUpperW1;
    public int slotUpperX;
    public int slotUpperX0;
    public int slotUpperX1;
    public int slotUpperY;
    public int slotUpperY0;
    public int slotUpperY1;
    public int slotUpperZ;
    public int slotUpperZ0;
    public int slotUpperZ1;
    /**
     * Lowercase slots A through Z have four slots each, base, 0, 1 and 2, giving 104 fields.
     * Together with the uppercase ones that makes 195 ints, all zero in a fresh block.
     */
    public int slotLowerA;
    public int slotLowerA0;
    public int slotLowerA1;
    public int slotLowerA2;
    public int slotLowerB;
    public int slotLowerB0;
    public int slotLowerB1;
    public int slotLowerB2;
    public int slotLowerC;
    public int slotLowerC0;
    public int slotLowerC1;
    public int slotLowerC2;
    public int slotLowerD;
    public int slotLowerD0;
    public int slotLowerD1;
    public int slotLowerD2;
    public int slotLowerE;
    public int slotLowerE0;
    public int slotLowerE1;
    public int slotLowerE2;
    public int slotLowerF;
    public int slotLowerF0;
    public int slotLowerF1;
    public int slotLowerF2;
    public int slotLowerG;
    public int slotLowerG0;
    public int slotLowerG1;
    public int slotLowerG2;
    public int slotLowerH;
    public int slotLowerH0;
    public int slotLowerH1;
    public int slotLowerH2;
    public int slotLowerI;
    public int slotLowerI0;
    public int slotLowerI1;
    public int slotLowerI2;
    public int slotLowerJ;
    public int slotLowerJ0;
    public int slotLowerJ1;
    public int slotLowerJ2;
    public int slotLowerK;
    public int slotLowerK0;
    public int slotLowerK1;
    public int slotLowerK2;
    public int slotLowerL;
    public int slotLowerL0;
    public int slotLowerL1;
    public int slotLowerL2;
    public int slotLowerM;
    public int slotLowerM0;
    public int slotLowerM1;
    public int slotLowerM2;
    public int slotLowerN;
    public int slotLowerN0;
    public int slotLowerN1;
    public int slotLowerN2;
    public int slotLowerO;
    public int slotLowerO0;
    public int slotLowerO1;
    public int slotLowerO2;
    public int slotLowerP;
    public int slotLowerP0;
    public int slotLowerP1;
    public int slotLowerP2;
    public int slotLowerQ;
    public int slotLowerQ0;
    public int slotLowerQ1;
    public int slotLowerQ2;
    public int slotLowerR;
    public int slotLowerR0;
    public int slotLowerR1;
    public int slotLowerR2;
    public int slotLowerS;
    public int slotLowerS0;
    public int slotLowerS1;
    public int slotLowerS2;
    public int slotLowerT;
    public int slotLowerT0;
    public int slotLowerT1;
    public int slotLowerT2;
    public int slotLowerU;
    public int slotLowerU0;
    public int slotLowerU1;
    public int slotLowerU2;
    public int slotLowerV;
    public int slotLowerV0;
    public int slotLowerV1;
    public int slotLowerV2;
    public int slotLowerW;
    public int slotLowerW0;
    public int slotLowerW1;
    public int slotLowerW2;
    public int slotLowerX;
    public int slotLowerX0;
    public int slotLowerX1;
    public int slotLowerX2;
    public int slotLowerY;
    public int slotLowerY0;
    public int slotLowerY1;
    public int slotLowerY2;
    public int slotLowerZ;
    public int slotLowerZ0;
    public int slotLowerZ1;
    public int slotLowerZ2;
}
