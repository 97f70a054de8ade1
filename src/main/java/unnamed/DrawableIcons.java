/*
 * Builds a fixed set of public Icon constants when the class is initialized, one per field, each
 * constructed with the integer its name ends in, plus emptyIcon constructed with 0. Two fields
 * take their objects from inline initializers; every other field is a blank final assigned inside
 * the static block, between constructions whose results are not stored. The JVM runs the inline
 * initializers and then the block in textual order, so every constructor call in the class happens
 * in ascending order of its argument. Callers only read the fields, and the first read of any one
 * of them runs the whole initialization, including every call in the block.
 */
package unnamed;

import com.twitter.core.ui.styles.icons.implementation.Icon;
import androidx.annotation.NonNull;

/**
 * Every member is static, so callers read the constants through the class name, for example
 * DrawableIcons.emptyIcon, and need no instance; final rules out subclasses. Icon is neither a
 * primitive nor String, so none of these fields is a compile-time constant and nothing is inlined
 * into other classes: they read the fields at run time, and the first such read triggers this
 * class's initialization.
 */
public final class DrawableIcons {

    // empty icon
    @NonNull
    public static final Icon emptyIcon = new Icon(0);
    /**
     * Inline initializers run in textual order before the static block, so the calls go new
     * Icon(0) for emptyIcon, then new Icon(2131231581) here, then new Icon(2131231582) as the
     * block's first statement. This is the only suffixed field that is not assigned inside the
     * block; moving its construction there keeps the ascending order only if it goes ahead of that
     * first statement.
     */
    @NonNull
    public static final Icon drawableIcon2131231581 = new Icon(2131231581);
    /**
     * A blank final: Java requires the static block to assign it exactly once before
     * initialization ends, so deleting its assignment below or adding a second one is a compile
     * error. Any new field declared this way needs exactly one matching assignment in the block.
     */
    @NonNull
    public static final Icon drawableIcon2131231583;
    /**
     * Declarations follow the same ascending order as the assignments in the block, which keeps
     * the two lists easy to match: 2131231584 is declared right after 2131231583 and is also
     * assigned right after it, with no other construction between them.
     */
    @NonNull
    public static final Icon drawableIcon2131231584;
    /**
     * Between 2131231584 and this field's 2131231597 the block constructs nine objects that no
     * field keeps: 2131231585, 2131231586, and 2131231590 through 2131231596.
     */
    @NonNull
    public static final Icon drawableIcon2131231597;
    @NonNull
    public static final Icon drawableIcon2131231602;
    @NonNull
    public static final Icon drawableIcon2131231605;
    @NonNull
    public static final Icon drawableIcon2131231607;
    @NonNull
    public static final Icon drawableIcon2131231609;
    @NonNull
    public static final Icon drawableIcon2131231611;
    @NonNull
    public static final Icon drawableIcon2131231618;
    @NonNull
    public static final Icon drawableIcon2131231622;
    @NonNull
    public static final Icon drawableIcon2131231628;
    @NonNull
    public static final Icon drawableIcon2131231629;
    @NonNull
    public static final Icon drawableIcon2131231639;
    @NonNull
    public static final Icon drawableIcon2131231646;
    @NonNull
    public static final Icon drawableIcon2131231647;
    @NonNull
    public static final Icon drawableIcon2131231654;
    @NonNull
    public static final Icon drawableIcon2131231655;
    @NonNull
    public static final Icon drawableIcon2131231661;
    @NonNull
    public static final Icon drawableIcon2131231672;
    @NonNull
    public static final Icon drawableIcon2131231676;
    @NonNull
    public static final Icon drawableIcon2131231679;
    @NonNull
    public static final Icon drawableIcon2131231681;
    @NonNull
    public static final Icon drawableIcon2131231682;
    /**
     * The numeric suffix is the only link between a field and its object. drawableIcon2131231685
     * is assigned new Icon(2131231685), and the block constructs nothing for 2131231683 or
     * 2131231684, so no field with either suffix exists.
     */
    @NonNull
    public static final Icon drawableIcon2131231685;
    @NonNull
    public static final Icon drawableIcon2131231687;
    @NonNull
    public static final Icon drawableIcon2131231707;
    @NonNull
    public static final Icon drawableIcon2131231708;
    @NonNull
    public static final Icon drawableIcon2131231711;
    @NonNull
    public static final Icon drawableIcon2131231715;
    @NonNull
    public static final Icon drawableIcon2131231718;
    @NonNull
    public static final Icon drawableIcon2131231721;
    @NonNull
    public static final Icon drawableIcon2131231726;
    @NonNull
    public static final Icon drawableIcon2131231727;
    @NonNull
    public static final Icon drawableIcon2131231757;
    @NonNull
    public static final Icon drawableIcon2131231760;
    @NonNull
    public static final Icon drawableIcon2131231764;
    @NonNull
    public static final Icon drawableIcon2131231799;
    @NonNull
    public static final Icon drawableIcon2131231801;
    @NonNull
    public static final Icon drawableIcon2131231802;
    @NonNull
    public static final Icon drawableIcon2131231803;
    @NonNull
    public static final Icon drawableIcon2131231815;
    @NonNull
    public static final Icon drawableIcon2131231818;
    @NonNull
    public static final Icon drawableIcon2131231829;
    @NonNull
    public static final Icon drawableIcon2131231830;
    @NonNull
    public static final Icon drawableIcon2131231841;
    @NonNull
    public static final Icon drawableIcon2131231846;
    @NonNull
    public static final Icon drawableIcon2131231847;
    @NonNull
    public static final Icon drawableIcon2131231849;
    /**
     * Adjacent declarations need not have adjacent suffixes. 2131231851 is followed by 2131231852,
     * but it comes right after 2131231849 because 2131231850 is constructed in the block without a
     * field.
     */
    @NonNull
    public static final Icon drawableIcon2131231851;
    @NonNull
    public static final Icon drawableIcon2131231852;
    @NonNull
    public static final Icon drawableIcon2131231854;
    @NonNull
    public static final Icon drawableIcon2131231856;
    @NonNull
    public static final Icon drawableIcon2131231857;
    @NonNull
    public static final Icon drawableIcon2131231868;
    @NonNull
    public static final Icon drawableIcon2131231870;
    @NonNull
    public static final Icon drawableIcon2131231871;
    @NonNull
    public static final Icon drawableIcon2131231873;
    @NonNull
    public static final Icon drawableIcon2131231880;
    @NonNull
    public static final Icon drawableIcon2131231885;
    @NonNull
    public static final Icon drawableIcon2131231890;
    @NonNull
    public static final Icon drawableIcon2131231900;
    @NonNull
    public static final Icon drawableIcon2131231902;
    @NonNull
    public static final Icon drawableIcon2131231905;
    @NonNull
    public static final Icon drawableIcon2131231907;
    @NonNull
    public static final Icon drawableIcon2131231908;
    @NonNull
    public static final Icon drawableIcon2131231917;
    @NonNull
    public static final Icon drawableIcon2131231924;
    @NonNull
    public static final Icon drawableIcon2131231931;
    @NonNull
    public static final Icon drawableIcon2131231932;
    @NonNull
    public static final Icon drawableIcon2131231950;
    @NonNull
    public static final Icon drawableIcon2131231953;
    @NonNull
    public static final Icon drawableIcon2131231954;
    @NonNull
    public static final Icon drawableIcon2131231963;
    @NonNull
    public static final Icon drawableIcon2131231964;
    @NonNull
    public static final Icon drawableIcon2131231967;
    @NonNull
    public static final Icon drawableIcon2131231968;
    @NonNull
    public static final Icon drawableIcon2131231972;
    @NonNull
    public static final Icon drawableIcon2131231979;
    @NonNull
    public static final Icon drawableIcon2131231984;
    @NonNull
    public static final Icon drawableIcon2131231985;
    @NonNull
    public static final Icon drawableIcon2131231987;
    /**
     * The suffix 2131231988 has neither a field nor a construction. The next integer, 2131231990,
     * is constructed without a field, so this class offers no way to reach that object.
     */
    @NonNull
    public static final Icon drawableIcon2131231989;
    @NonNull
    public static final Icon drawableIcon2131231991;
    @NonNull
    public static final Icon drawableIcon2131231992;
    @NonNull
    public static final Icon drawableIcon2131232006;
    @NonNull
    public static final Icon drawableIcon2131232016;
    @NonNull
    public static final Icon drawableIcon2131232017;
    @NonNull
    public static final Icon drawableIcon2131232019;
    @NonNull
    public static final Icon drawableIcon2131232021;
    @NonNull
    public static final Icon drawableIcon2131232023;
    @NonNull
    public static final Icon drawableIcon2131232028;
    @NonNull
    public static final Icon drawableIcon2131232035;
    @NonNull
    public static final Icon drawableIcon2131232036;
    @NonNull
    public static final Icon drawableIcon2131232048;
    @NonNull
    public static final Icon drawableIcon2131232052;
    @NonNull
    public static final Icon drawableIcon2131232054;
    @NonNull
    public static final Icon drawableIcon2131232056;
    @NonNull
    public static final Icon drawableIcon2131232060;
    @NonNull
    public static final Icon drawableIcon2131232067;
    @NonNull
    public static final Icon drawableIcon2131232068;
    /**
     * Two runs of four consecutive suffixes are declared here, 2131232067 through 2131232070 and
     * 2131232072 through 2131232075. The block assigns them back to back, with only the
     * construction for 2131232071 between the two runs.
     */
    @NonNull
    public static final Icon drawableIcon2131232069;
    @NonNull
    public static final Icon drawableIcon2131232070;
    @NonNull
    public static final Icon drawableIcon2131232072;
    @NonNull
    public static final Icon drawableIcon2131232073;
    @NonNull
    public static final Icon drawableIcon2131232074;
    @NonNull
    public static final Icon drawableIcon2131232075;
    @NonNull
    public static final Icon drawableIcon2131232077;
    @NonNull
    public static final Icon drawableIcon2131232085;
    @NonNull
    public static final Icon drawableIcon2131232086;
    @NonNull
    public static final Icon drawableIcon2131232089;
    @NonNull
    public static final Icon drawableIcon2131232097;
    @NonNull
    public static final Icon drawableIcon2131232103;
    @NonNull
    public static final Icon drawableIcon2131232106;
    @NonNull
    public static final Icon drawableIcon2131232119;
    @NonNull
    public static final Icon drawableIcon2131232122;
    @NonNull
    public static final Icon drawableIcon2131232125;
    @NonNull
    public static final Icon drawableIcon2131232129;
    @NonNull
    public static final Icon drawableIcon2131232138;
    @NonNull
    public static final Icon drawableIcon2131232142;
    @NonNull
    public static final Icon drawableIcon2131232150;
    @NonNull
    public static final Icon drawableIcon2131232151;
    @NonNull
    public static final Icon drawableIcon2131232158;
    @NonNull
    public static final Icon drawableIcon2131232168;
    @NonNull
    public static final Icon drawableIcon2131232179;
    @NonNull
    public static final Icon drawableIcon2131232180;
    @NonNull
    public static final Icon drawableIcon2131232182;
    @NonNull
    public static final Icon drawableIcon2131232186;
    @NonNull
    public static final Icon drawableIcon2131232189;
    @NonNull
    public static final Icon drawableIcon2131232192;
    @NonNull
    public static final Icon drawableIcon2131232196;
    @NonNull
    public static final Icon drawableIcon2131232201;
    @NonNull
    public static final Icon drawableIcon2131232213;
    @NonNull
    public static final Icon drawableIcon2131232228;
    @NonNull
    public static final Icon drawableIcon2131232230;
    /**
     * 2131232231 is never constructed, and the five suffixes from 2131232232 through 2131232236
     * form the longest run of consecutive declared fields.
     */
    @NonNull
    public static final Icon drawableIcon2131232232;
    @NonNull
    public static final Icon drawableIcon2131232233;
    @NonNull
    public static final Icon drawableIcon2131232234;
    @NonNull
    public static final Icon drawableIcon2131232235;
    @NonNull
    public static final Icon drawableIcon2131232236;
    @NonNull
    public static final Icon drawableIcon2131232240;
    @NonNull
    public static final Icon drawableIcon2131232243;
    @NonNull
    public static final Icon drawableIcon2131232259;
    @NonNull
    public static final Icon drawableIcon2131232262;
    @NonNull
    public static final Icon drawableIcon2131232285;
    @NonNull
    public static final Icon drawableIcon2131232286;
    @NonNull
    public static final Icon drawableIcon2131232287;
    @NonNull
    public static final Icon drawableIcon2131232291;
    @NonNull
    public static final Icon drawableIcon2131232297;
    @NonNull
    public static final Icon drawableIcon2131232312;
    /**
     * This is the last field declared. final fixes only the reference, which cannot be reassigned
     * after the block's assignment. Like every field here, reading it from another class runs the
     * complete static block first if the class is not yet initialized.
     */
    @NonNull
    public static final Icon drawableIcon2131232315;

    // Icons that are not kept in a field are still constructed, in resource order.
    static {
        // The JVM runs this block once per class loader, under the class initialization lock, so
        // another thread touching the class waits until the block's last statement has finished.
        // If any constructor call here throws, initialization fails with
        // ExceptionInInitializerError, and later uses of the class in that loader fail with
        // NoClassDefFoundError rather than retrying.
        new Icon(2131231582);
        // Until this assignment runs, the field holds null. Code reached from an Icon constructor
        // earlier in the block, running on the initializing thread, therefore must not expect an
        // Icon when it reads this field. Other threads cannot observe that state because they wait
        // for initialization to finish.
        drawableIcon2131231583 = new Icon(2131231583);
        drawableIcon2131231584 = new Icon(2131231584);
        // No field receives this object, but its constructor still runs here, between the calls
        // for 2131231584 and 2131231586. To expose it, declare a blank final above and turn this
        // statement into that field's assignment, rather than constructing a second object for the
        // same integer.
        new Icon(2131231585);
        new Icon(2131231586);
        // The arguments increase but are not consecutive: they step from 2131231586 to 2131231590
        // here. Mapping an integer to a statement position by subtracting 2131231582 would give
        // offset 8, but this is the sixth statement, at index 5.
        new Icon(2131231590);
        new Icon(2131231591);
        new Icon(2131231592);
        new Icon(2131231593);
        new Icon(2131231594);
        new Icon(2131231595);
        new Icon(2131231596);
        // Each assignment sits where its argument falls in the ascending sequence: 2131231597
        // comes between the unstored 2131231596 and 2131231598. New entries are therefore inserted
        // by number rather than appended at the end of the block.
        drawableIcon2131231597 = new Icon(2131231597);
        new Icon(2131231598);
        new Icon(2131231599);
        new Icon(2131231600);
        new Icon(2131231601);
        drawableIcon2131231602 = new Icon(2131231602);
        new Icon(2131231603);
        new Icon(2131231604);
        drawableIcon2131231605 = new Icon(2131231605);
        new Icon(2131231606);
        drawableIcon2131231607 = new Icon(2131231607);
        new Icon(2131231608);
        drawableIcon2131231609 = new Icon(2131231609);
        new Icon(2131231610);
        drawableIcon2131231611 = new Icon(2131231611);
        new Icon(2131231612);
        new Icon(2131231613);
        new Icon(2131231614);
        new Icon(2131231615);
        new Icon(2131231616);
        new Icon(2131231617);
        drawableIcon2131231618 = new Icon(2131231618);
        new Icon(2131231619);
        new Icon(2131231620);
        new Icon(2131231621);
        drawableIcon2131231622 = new Icon(2131231622);
        new Icon(2131231623);
        new Icon(2131231624);
        new Icon(2131231625);
        new Icon(2131231626);
        new Icon(2131231627);
        drawableIcon2131231628 = new Icon(2131231628);
        drawableIcon2131231629 = new Icon(2131231629);
        new Icon(2131231630);
        new Icon(2131231631);
        new Icon(2131231632);
        new Icon(2131231633);
        new Icon(2131231634);
        new Icon(2131231635);
        new Icon(2131231636);
        new Icon(2131231637);
        new Icon(2131231638);
        drawableIcon2131231639 = new Icon(2131231639);
        new Icon(2131231640);
        new Icon(2131231641);
        new Icon(2131231642);
        new Icon(2131231643);
        new Icon(2131231644);
        new Icon(2131231645);
        drawableIcon2131231646 = new Icon(2131231646);
        drawableIcon2131231647 = new Icon(2131231647);
        new Icon(2131231648);
        new Icon(2131231649);
        new Icon(2131231650);
        new Icon(2131231651);
        new Icon(2131231652);
        new Icon(2131231653);
        drawableIcon2131231654 = new Icon(2131231654);
        drawableIcon2131231655 = new Icon(2131231655);
        new Icon(2131231656);
        new Icon(2131231657);
        new Icon(2131231658);
        new Icon(2131231659);
        new Icon(2131231660);
        drawableIcon2131231661 = new Icon(2131231661);
        // The sequence steps from 2131231661 to 2131231663, so nothing is built for 2131231662.
        // Four integers have now been passed over since the block's first argument; the other
        // three are 2131231587 through 2131231589.
        new Icon(2131231663);
        new Icon(2131231664);
        new Icon(2131231665);
        new Icon(2131231666);
        new Icon(2131231667);
        new Icon(2131231668);
        new Icon(2131231669);
        // This stored construction has a skip on each side: the sequence jumps from 2131231669 to
        // 2131231672 before it and on to 2131231674 after it. The neighbouring integers of a
        // stored value may not be constructed at all.
        drawableIcon2131231672 = new Icon(2131231672);
        new Icon(2131231674);
        new Icon(2131231675);
        drawableIcon2131231676 = new Icon(2131231676);
        new Icon(2131231677);
        new Icon(2131231678);
        drawableIcon2131231679 = new Icon(2131231679);
        new Icon(2131231680);
        drawableIcon2131231681 = new Icon(2131231681);
        drawableIcon2131231682 = new Icon(2131231682);
        // 2131231682 is followed directly by 2131231685, and both are stored. Two consecutive
        // assignments here differ by 3 in their arguments.
        drawableIcon2131231685 = new Icon(2131231685);
        new Icon(2131231686);
        drawableIcon2131231687 = new Icon(2131231687);
        new Icon(2131231688);
        new Icon(2131231689);
        new Icon(2131231690);
        new Icon(2131231691);
        new Icon(2131231692);
        new Icon(2131231693);
        new Icon(2131231694);
        new Icon(2131231695);
        new Icon(2131231696);
        new Icon(2131231697);
        new Icon(2131231698);
        new Icon(2131231699);
        new Icon(2131231700);
        new Icon(2131231701);
        new Icon(2131231702);
        new Icon(2131231703);
        new Icon(2131231704);
        // The block jumps from 2131231704 to 2131231706 just before this statement, and from
        // 2131231709 to the stored 2131231711 three statements later. Each jump leaves one integer
        // with neither an object nor a field.
        new Icon(2131231706);
        drawableIcon2131231707 = new Icon(2131231707);
        drawableIcon2131231708 = new Icon(2131231708);
        new Icon(2131231709);
        drawableIcon2131231711 = new Icon(2131231711);
        new Icon(2131231712);
        new Icon(2131231713);
        new Icon(2131231714);
        drawableIcon2131231715 = new Icon(2131231715);
        new Icon(2131231716);
        new Icon(2131231717);
        drawableIcon2131231718 = new Icon(2131231718);
        new Icon(2131231719);
        new Icon(2131231720);
        drawableIcon2131231721 = new Icon(2131231721);
        new Icon(2131231722);
        new Icon(2131231723);
        new Icon(2131231724);
        new Icon(2131231725);
        drawableIcon2131231726 = new Icon(2131231726);
        drawableIcon2131231727 = new Icon(2131231727);
        new Icon(2131231728);
        // Three one-integer skips fall close together here: 2131231729, 2131231732 and 2131231734
        // are never constructed. The values 2131231728, 2131231730, 2131231731, 2131231733 and
        // 2131231735 are constructed but not stored.
        new Icon(2131231730);
        new Icon(2131231731);
        new Icon(2131231733);
        new Icon(2131231735);
        new Icon(2131231736);
        new Icon(2131231737);
        new Icon(2131231738);
        new Icon(2131231739);
        new Icon(2131231740);
        new Icon(2131231741);
        new Icon(2131231742);
        new Icon(2131231743);
        new Icon(2131231744);
        new Icon(2131231745);
        new Icon(2131231746);
        new Icon(2131231747);
        new Icon(2131231748);
        new Icon(2131231749);
        new Icon(2131231750);
        new Icon(2131231751);
        new Icon(2131231752);
        new Icon(2131231753);
        new Icon(2131231754);
        new Icon(2131231755);
        new Icon(2131231756);
        // This stored construction follows an unbroken run of 22 unstored ones, 2131231735 through
        // 2131231756. How close two stored suffixes are says nothing about how many constructor
        // calls run between them.
        drawableIcon2131231757 = new Icon(2131231757);
        new Icon(2131231758);
        new Icon(2131231759);
        drawableIcon2131231760 = new Icon(2131231760);
        new Icon(2131231761);
        new Icon(2131231762);
        drawableIcon2131231764 = new Icon(2131231764);
        new Icon(2131231765);
        // Two-integer skips occur here and two statements later. 2131231766 and 2131231767 are
        // passed over between 2131231765 and 2131231768, and 2131231770 and 2131231771 between
        // 2131231769 and 2131231772.
        new Icon(2131231768);
        new Icon(2131231769);
        new Icon(2131231772);
        new Icon(2131231773);
        new Icon(2131231774);
        new Icon(2131231775);
        new Icon(2131231776);
        new Icon(2131231777);
        new Icon(2131231778);
        new Icon(2131231779);
        new Icon(2131231780);
        new Icon(2131231781);
        new Icon(2131231782);
        new Icon(2131231783);
        new Icon(2131231784);
        new Icon(2131231785);
        new Icon(2131231786);
        new Icon(2131231787);
        new Icon(2131231788);
        new Icon(2131231789);
        new Icon(2131231790);
        new Icon(2131231791);
        new Icon(2131231792);
        new Icon(2131231793);
        new Icon(2131231794);
        new Icon(2131231795);
        new Icon(2131231796);
        new Icon(2131231797);
        new Icon(2131231798);
        // This comes after 27 unstored constructions in an unbroken run, 2131231772 through
        // 2131231798. The stored neighbours on either side of that run, 2131231764 and 2131231799,
        // are 35 integers apart.
        drawableIcon2131231799 = new Icon(2131231799);
        new Icon(2131231800);
        drawableIcon2131231801 = new Icon(2131231801);
        drawableIcon2131231802 = new Icon(2131231802);
        drawableIcon2131231803 = new Icon(2131231803);
        new Icon(2131231804);
        new Icon(2131231805);
        new Icon(2131231806);
        new Icon(2131231807);
        new Icon(2131231808);
        // 2131231809 is skipped between 2131231808 and 2131231810. Twenty integers have now been
        // passed over since the block's first argument.
        new Icon(2131231810);
        new Icon(2131231811);
        new Icon(2131231812);
        new Icon(2131231813);
        new Icon(2131231814);
        drawableIcon2131231815 = new Icon(2131231815);
        new Icon(2131231816);
        new Icon(2131231817);
        drawableIcon2131231818 = new Icon(2131231818);
        new Icon(2131231819);
        new Icon(2131231820);
        new Icon(2131231821);
        new Icon(2131231822);
        new Icon(2131231823);
        new Icon(2131231824);
        new Icon(2131231825);
        new Icon(2131231826);
        new Icon(2131231827);
        new Icon(2131231828);
        drawableIcon2131231829 = new Icon(2131231829);
        drawableIcon2131231830 = new Icon(2131231830);
        // 2131231831 is skipped. The two stored constructions just above, 2131231829 and
        // 2131231830, are therefore followed by an unstored one for 2131231832.
        new Icon(2131231832);
        new Icon(2131231833);
        new Icon(2131231834);
        new Icon(2131231835);
        new Icon(2131231836);
        new Icon(2131231837);
        new Icon(2131231838);
        new Icon(2131231839);
        new Icon(2131231840);
        drawableIcon2131231841 = new Icon(2131231841);
        new Icon(2131231842);
        new Icon(2131231843);
        new Icon(2131231844);
        new Icon(2131231845);
        drawableIcon2131231846 = new Icon(2131231846);
        drawableIcon2131231847 = new Icon(2131231847);
        new Icon(2131231848);
        drawableIcon2131231849 = new Icon(2131231849);
        new Icon(2131231850);
        drawableIcon2131231851 = new Icon(2131231851);
        drawableIcon2131231852 = new Icon(2131231852);
        new Icon(2131231853);
        drawableIcon2131231854 = new Icon(2131231854);
        new Icon(2131231855);
        drawableIcon2131231856 = new Icon(2131231856);
        drawableIcon2131231857 = new Icon(2131231857);
        new Icon(2131231858);
        new Icon(2131231859);
        new Icon(2131231860);
        new Icon(2131231861);
        new Icon(2131231862);
        new Icon(2131231863);
        new Icon(2131231864);
        new Icon(2131231865);
        new Icon(2131231866);
        new Icon(2131231867);
        drawableIcon2131231868 = new Icon(2131231868);
        new Icon(2131231869);
        drawableIcon2131231870 = new Icon(2131231870);
        drawableIcon2131231871 = new Icon(2131231871);
        new Icon(2131231872);
        drawableIcon2131231873 = new Icon(2131231873);
        new Icon(2131231874);
        new Icon(2131231875);
        new Icon(2131231876);
        new Icon(2131231877);
        new Icon(2131231878);
        new Icon(2131231879);
        drawableIcon2131231880 = new Icon(2131231880);
        new Icon(2131231881);
        new Icon(2131231882);
        new Icon(2131231883);
        new Icon(2131231884);
        drawableIcon2131231885 = new Icon(2131231885);
        // 2131231886 is skipped, and this unstored construction directly follows the stored
        // 2131231885. Stored and unstored calls alternate at irregular spacing that nothing in the
        // code computes, so each must be placed by its number.
        new Icon(2131231887);
        new Icon(2131231888);
        new Icon(2131231889);
        drawableIcon2131231890 = new Icon(2131231890);
        new Icon(2131231891);
        new Icon(2131231892);
        // 2131231893 is skipped here. The next skip, 2131231904, comes just before the stored
        // 2131231905.
        new Icon(2131231894);
        new Icon(2131231895);
        new Icon(2131231896);
        new Icon(2131231897);
        new Icon(2131231898);
        new Icon(2131231899);
        drawableIcon2131231900 = new Icon(2131231900);
        new Icon(2131231901);
        drawableIcon2131231902 = new Icon(2131231902);
        new Icon(2131231903);
        drawableIcon2131231905 = new Icon(2131231905);
        new Icon(2131231906);
        drawableIcon2131231907 = new Icon(2131231907);
        drawableIcon2131231908 = new Icon(2131231908);
        new Icon(2131231909);
        new Icon(2131231910);
        new Icon(2131231911);
        new Icon(2131231912);
        new Icon(2131231913);
        new Icon(2131231914);
        new Icon(2131231915);
        new Icon(2131231916);
        drawableIcon2131231917 = new Icon(2131231917);
        new Icon(2131231918);
        new Icon(2131231919);
        new Icon(2131231920);
        new Icon(2131231921);
        new Icon(2131231922);
        new Icon(2131231923);
        drawableIcon2131231924 = new Icon(2131231924);
        new Icon(2131231925);
        new Icon(2131231926);
        new Icon(2131231927);
        new Icon(2131231928);
        new Icon(2131231929);
        new Icon(2131231930);
        drawableIcon2131231931 = new Icon(2131231931);
        drawableIcon2131231932 = new Icon(2131231932);
        new Icon(2131231933);
        new Icon(2131231934);
        new Icon(2131231935);
        new Icon(2131231936);
        new Icon(2131231937);
        new Icon(2131231938);
        new Icon(2131231939);
        new Icon(2131231940);
        new Icon(2131231941);
        new Icon(2131231942);
        new Icon(2131231943);
        new Icon(2131231944);
        new Icon(2131231945);
        new Icon(2131231946);
        new Icon(2131231947);
        new Icon(2131231948);
        new Icon(2131231949);
        // This stored construction follows an unbroken run of 17 unstored ones, 2131231933 through
        // 2131231949.
        drawableIcon2131231950 = new Icon(2131231950);
        new Icon(2131231951);
        new Icon(2131231952);
        drawableIcon2131231953 = new Icon(2131231953);
        drawableIcon2131231954 = new Icon(2131231954);
        new Icon(2131231955);
        // 2131231956 is skipped between 2131231955 and 2131231957. Neither neighbour is stored, so
        // the skip does not sit next to any field.
        new Icon(2131231957);
        new Icon(2131231958);
        new Icon(2131231959);
        new Icon(2131231960);
        new Icon(2131231961);
        new Icon(2131231962);
        drawableIcon2131231963 = new Icon(2131231963);
        drawableIcon2131231964 = new Icon(2131231964);
        new Icon(2131231965);
        new Icon(2131231966);
        drawableIcon2131231967 = new Icon(2131231967);
        drawableIcon2131231968 = new Icon(2131231968);
        new Icon(2131231969);
        new Icon(2131231970);
        new Icon(2131231971);
        drawableIcon2131231972 = new Icon(2131231972);
        new Icon(2131231973);
        new Icon(2131231974);
        new Icon(2131231975);
        new Icon(2131231976);
        new Icon(2131231977);
        new Icon(2131231978);
        drawableIcon2131231979 = new Icon(2131231979);
        new Icon(2131231980);
        new Icon(2131231981);
        new Icon(2131231982);
        new Icon(2131231983);
        drawableIcon2131231984 = new Icon(2131231984);
        drawableIcon2131231985 = new Icon(2131231985);
        new Icon(2131231986);
        drawableIcon2131231987 = new Icon(2131231987);
        // The stored 2131231989 directly follows the stored 2131231987 because 2131231988 is
        // skipped.
        drawableIcon2131231989 = new Icon(2131231989);
        new Icon(2131231990);
        drawableIcon2131231991 = new Icon(2131231991);
        drawableIcon2131231992 = new Icon(2131231992);
        new Icon(2131231993);
        new Icon(2131231994);
        new Icon(2131231995);
        new Icon(2131231996);
        new Icon(2131231997);
        new Icon(2131231998);
        new Icon(2131231999);
        new Icon(2131232000);
        new Icon(2131232001);
        new Icon(2131232002);
        new Icon(2131232003);
        new Icon(2131232004);
        new Icon(2131232005);
        drawableIcon2131232006 = new Icon(2131232006);
        new Icon(2131232007);
        new Icon(2131232008);
        new Icon(2131232009);
        new Icon(2131232010);
        new Icon(2131232011);
        new Icon(2131232012);
        new Icon(2131232013);
        new Icon(2131232014);
        new Icon(2131232015);
        drawableIcon2131232016 = new Icon(2131232016);
        drawableIcon2131232017 = new Icon(2131232017);
        new Icon(2131232018);
        drawableIcon2131232019 = new Icon(2131232019);
        // 2131232020 is skipped, so the stored 2131232019 and 2131232021 are assigned in
        // consecutive statements even though their suffixes differ by 2.
        drawableIcon2131232021 = new Icon(2131232021);
        new Icon(2131232022);
        drawableIcon2131232023 = new Icon(2131232023);
        new Icon(2131232024);
        new Icon(2131232025);
        new Icon(2131232026);
        new Icon(2131232027);
        drawableIcon2131232028 = new Icon(2131232028);
        // 2131232029 is skipped right after the stored 2131232028. 2131232044 and 2131232061,
        // further on, are the next two integers passed over.
        new Icon(2131232030);
        new Icon(2131232031);
        new Icon(2131232032);
        new Icon(2131232033);
        new Icon(2131232034);
        drawableIcon2131232035 = new Icon(2131232035);
        drawableIcon2131232036 = new Icon(2131232036);
        new Icon(2131232037);
        new Icon(2131232038);
        new Icon(2131232039);
        new Icon(2131232040);
        new Icon(2131232041);
        new Icon(2131232042);
        new Icon(2131232043);
        new Icon(2131232045);
        new Icon(2131232046);
        new Icon(2131232047);
        drawableIcon2131232048 = new Icon(2131232048);
        new Icon(2131232049);
        new Icon(2131232050);
        new Icon(2131232051);
        drawableIcon2131232052 = new Icon(2131232052);
        new Icon(2131232053);
        drawableIcon2131232054 = new Icon(2131232054);
        new Icon(2131232055);
        drawableIcon2131232056 = new Icon(2131232056);
        new Icon(2131232057);
        new Icon(2131232058);
        new Icon(2131232059);
        drawableIcon2131232060 = new Icon(2131232060);
        new Icon(2131232062);
        new Icon(2131232063);
        new Icon(2131232064);
        new Icon(2131232065);
        new Icon(2131232066);
        // Four stored constructions run back to back, 2131232067 through 2131232070, then one
        // unstored for 2131232071, then four more stored from 2131232072 through 2131232075. The
        // declarations above list the same eight fields in the same order.
        drawableIcon2131232067 = new Icon(2131232067);
        drawableIcon2131232068 = new Icon(2131232068);
        drawableIcon2131232069 = new Icon(2131232069);
        drawableIcon2131232070 = new Icon(2131232070);
        new Icon(2131232071);
        drawableIcon2131232072 = new Icon(2131232072);
        drawableIcon2131232073 = new Icon(2131232073);
        drawableIcon2131232074 = new Icon(2131232074);
        drawableIcon2131232075 = new Icon(2131232075);
        new Icon(2131232076);
        drawableIcon2131232077 = new Icon(2131232077);
        new Icon(2131232078);
        new Icon(2131232079);
        // 2131232080 is skipped here, and 2131232084 three statements later. The stored 2131232085
        // follows that second skip directly.
        new Icon(2131232081);
        new Icon(2131232082);
        new Icon(2131232083);
        drawableIcon2131232085 = new Icon(2131232085);
        drawableIcon2131232086 = new Icon(2131232086);
        new Icon(2131232087);
        new Icon(2131232088);
        drawableIcon2131232089 = new Icon(2131232089);
        new Icon(2131232090);
        new Icon(2131232091);
        new Icon(2131232092);
        new Icon(2131232093);
        new Icon(2131232094);
        new Icon(2131232095);
        new Icon(2131232096);
        drawableIcon2131232097 = new Icon(2131232097);
        new Icon(2131232098);
        new Icon(2131232099);
        new Icon(2131232100);
        new Icon(2131232101);
        new Icon(2131232102);
        drawableIcon2131232103 = new Icon(2131232103);
        new Icon(2131232104);
        new Icon(2131232105);
        drawableIcon2131232106 = new Icon(2131232106);
        new Icon(2131232107);
        new Icon(2131232108);
        new Icon(2131232109);
        new Icon(2131232110);
        new Icon(2131232111);
        new Icon(2131232112);
        new Icon(2131232113);
        new Icon(2131232114);
        new Icon(2131232115);
        new Icon(2131232116);
        new Icon(2131232117);
        new Icon(2131232118);
        drawableIcon2131232119 = new Icon(2131232119);
        new Icon(2131232120);
        new Icon(2131232121);
        drawableIcon2131232122 = new Icon(2131232122);
        new Icon(2131232123);
        new Icon(2131232124);
        drawableIcon2131232125 = new Icon(2131232125);
        new Icon(2131232126);
        new Icon(2131232127);
        new Icon(2131232128);
        drawableIcon2131232129 = new Icon(2131232129);
        new Icon(2131232130);
        new Icon(2131232131);
        new Icon(2131232132);
        new Icon(2131232133);
        new Icon(2131232134);
        new Icon(2131232135);
        new Icon(2131232136);
        new Icon(2131232137);
        drawableIcon2131232138 = new Icon(2131232138);
        new Icon(2131232139);
        new Icon(2131232140);
        new Icon(2131232141);
        drawableIcon2131232142 = new Icon(2131232142);
        // 2131232143 is skipped right after the stored 2131232142. The block then runs without a
        // gap all the way to 2131232230.
        new Icon(2131232144);
        new Icon(2131232145);
        new Icon(2131232146);
        new Icon(2131232147);
        new Icon(2131232148);
        new Icon(2131232149);
        drawableIcon2131232150 = new Icon(2131232150);
        drawableIcon2131232151 = new Icon(2131232151);
        new Icon(2131232152);
        new Icon(2131232153);
        new Icon(2131232154);
        new Icon(2131232155);
        new Icon(2131232156);
        new Icon(2131232157);
        drawableIcon2131232158 = new Icon(2131232158);
        new Icon(2131232159);
        new Icon(2131232160);
        new Icon(2131232161);
        new Icon(2131232162);
        new Icon(2131232163);
        new Icon(2131232164);
        new Icon(2131232165);
        new Icon(2131232166);
        new Icon(2131232167);
        drawableIcon2131232168 = new Icon(2131232168);
        new Icon(2131232169);
        new Icon(2131232170);
        new Icon(2131232171);
        new Icon(2131232172);
        new Icon(2131232173);
        new Icon(2131232174);
        new Icon(2131232175);
        new Icon(2131232176);
        new Icon(2131232177);
        new Icon(2131232178);
        drawableIcon2131232179 = new Icon(2131232179);
        drawableIcon2131232180 = new Icon(2131232180);
        new Icon(2131232181);
        drawableIcon2131232182 = new Icon(2131232182);
        new Icon(2131232183);
        new Icon(2131232184);
        new Icon(2131232185);
        drawableIcon2131232186 = new Icon(2131232186);
        new Icon(2131232187);
        new Icon(2131232188);
        drawableIcon2131232189 = new Icon(2131232189);
        new Icon(2131232190);
        new Icon(2131232191);
        drawableIcon2131232192 = new Icon(2131232192);
        new Icon(2131232193);
        new Icon(2131232194);
        new Icon(2131232195);
        drawableIcon2131232196 = new Icon(2131232196);
        new Icon(2131232197);
        new Icon(2131232198);
        new Icon(2131232199);
        new Icon(2131232200);
        drawableIcon2131232201 = new Icon(2131232201);
        new Icon(2131232202);
        new Icon(2131232203);
        new Icon(2131232204);
        new Icon(2131232205);
        new Icon(2131232206);
        new Icon(2131232207);
        new Icon(2131232208);
        new Icon(2131232209);
        new Icon(2131232210);
        new Icon(2131232211);
        new Icon(2131232212);
        drawableIcon2131232213 = new Icon(2131232213);
        new Icon(2131232214);
        new Icon(2131232215);
        new Icon(2131232216);
        new Icon(2131232217);
        new Icon(2131232218);
        new Icon(2131232219);
        new Icon(2131232220);
        new Icon(2131232221);
        new Icon(2131232222);
        new Icon(2131232223);
        new Icon(2131232224);
        new Icon(2131232225);
        new Icon(2131232226);
        new Icon(2131232227);
        drawableIcon2131232228 = new Icon(2131232228);
        new Icon(2131232229);
        drawableIcon2131232230 = new Icon(2131232230);
        // 2131232231 is skipped. Five stored constructions then follow with no unstored call
        // between them, matching five consecutive declarations above.
        drawableIcon2131232232 = new Icon(2131232232);
        drawableIcon2131232233 = new Icon(2131232233);
        drawableIcon2131232234 = new Icon(2131232234);
        drawableIcon2131232235 = new Icon(2131232235);
        drawableIcon2131232236 = new Icon(2131232236);
        new Icon(2131232237);
        new Icon(2131232238);
        new Icon(2131232239);
        drawableIcon2131232240 = new Icon(2131232240);
        new Icon(2131232241);
        new Icon(2131232242);
        drawableIcon2131232243 = new Icon(2131232243);
        new Icon(2131232244);
        new Icon(2131232245);
        new Icon(2131232246);
        new Icon(2131232247);
        new Icon(2131232248);
        new Icon(2131232249);
        new Icon(2131232250);
        new Icon(2131232251);
        new Icon(2131232252);
        new Icon(2131232253);
        new Icon(2131232254);
        new Icon(2131232255);
        new Icon(2131232256);
        new Icon(2131232257);
        new Icon(2131232258);
        drawableIcon2131232259 = new Icon(2131232259);
        new Icon(2131232260);
        new Icon(2131232261);
        drawableIcon2131232262 = new Icon(2131232262);
        new Icon(2131232263);
        new Icon(2131232264);
        new Icon(2131232265);
        new Icon(2131232266);
        new Icon(2131232267);
        new Icon(2131232268);
        new Icon(2131232269);
        new Icon(2131232270);
        new Icon(2131232271);
        new Icon(2131232272);
        new Icon(2131232273);
        new Icon(2131232274);
        new Icon(2131232275);
        new Icon(2131232276);
        new Icon(2131232277);
        // 2131232278 is skipped here. Two statements later the sequence jumps again, from
        // 2131232280 to 2131232283, passing over 2131232281 and 2131232282.
        new Icon(2131232279);
        new Icon(2131232280);
        new Icon(2131232283);
        new Icon(2131232284);
        drawableIcon2131232285 = new Icon(2131232285);
        drawableIcon2131232286 = new Icon(2131232286);
        drawableIcon2131232287 = new Icon(2131232287);
        new Icon(2131232288);
        new Icon(2131232289);
        new Icon(2131232290);
        drawableIcon2131232291 = new Icon(2131232291);
        new Icon(2131232292);
        new Icon(2131232293);
        new Icon(2131232294);
        new Icon(2131232295);
        new Icon(2131232296);
        drawableIcon2131232297 = new Icon(2131232297);
        // This is the last skip in the block. 2131232298 brings the number of integers passed over
        // since 2131231582 to 38, and every integer from 2131232299 up to the final argument is
        // constructed.
        new Icon(2131232299);
        new Icon(2131232300);
        new Icon(2131232301);
        new Icon(2131232302);
        new Icon(2131232303);
        new Icon(2131232304);
        new Icon(2131232305);
        new Icon(2131232306);
        new Icon(2131232307);
        new Icon(2131232308);
        new Icon(2131232309);
        new Icon(2131232310);
        new Icon(2131232311);
        drawableIcon2131232312 = new Icon(2131232312);
        new Icon(2131232313);
        new Icon(2131232314);
        // This is the last blank final to be assigned. Once the statement completes, every field
        // declared above holds an Icon, though initialization is not finished until the
        // constructions below have also run.
        drawableIcon2131232315 = new Icon(2131232315);
        // The trailing constructions, 2131232316 through 2131232326, have no fields. A thread
        // whose first read is emptyIcon still waits for them, because class initialization covers
        // the whole block.
        new Icon(2131232316);
        new Icon(2131232317);
        new Icon(2131232318);
        new Icon(2131232319);
        new Icon(2131232320);
        new Icon(2131232321);
        new Icon(2131232322);
        new Icon(2131232323);
        new Icon(2131232324);
        new Icon(2131232325);
        // This is the final statement. The block's 707 constructor calls cover arguments
        // 2131231582 through 2131232326, a span of 745 integers with 38 skipped. When this call
        // returns, initialization completes and any waiting threads proceed with every final field
        // assigned.
        new Icon(2131232326);
    }
}
