package com.lordemex.xyty.resources;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int slide_in = 2130772057;

    public static final int slide_out = 2130772058;
  }

  public static final class color {
    private color() {}

    public static final int transparent = 2131100772;
  }

  public static final class drawable {
    private drawable() {}

    public static final int comm_titlebar_back_normal = 2131230825;

    public static final int ic_softkeybord2 = 2131230866;

    public static final int icon_arrow_down = 2131230869;

    public static final int icon_arrow_up = 2131230870;

    public static final int icon_guanzhu_2 = 2131230872;

    public static final int icon_shxia_1 = 2131230873;

    public static final int icon_shxia_2 = 2131230874;

    public static final int icon_shxia_3 = 2131230875;

    public static final int left_icon = 2131230881;

    public static final int r00 = 2131230977;

    public static final int r01 = 2131230978;

    public static final int r02 = 2131230979;

    public static final int r03 = 2131230980;

    public static final int r04 = 2131230981;

    public static final int r05 = 2131230982;

    public static final int r06 = 2131230983;

    public static final int r07 = 2131230984;

    public static final int r08 = 2131230985;

    public static final int r09 = 2131230986;

    public static final int r0_ = 2131230987;

    public static final int r0a = 2131230988;

    public static final int r0b = 2131230989;

    public static final int r0c = 2131230990;

    public static final int r0d = 2131230991;

    public static final int r0e = 2131230992;

    public static final int r0f = 2131230993;

    public static final int r0g = 2131230994;

    public static final int r0h = 2131230995;

    public static final int r0i = 2131230996;

    public static final int r0j = 2131230997;

    public static final int r0k = 2131230998;

    public static final int r0l = 2131230999;

    public static final int r0m = 2131231000;

    public static final int r0n = 2131231001;

    public static final int r0o = 2131231002;

    public static final int r0p = 2131231003;

    public static final int r0q = 2131231004;

    public static final int r0r = 2131231005;

    public static final int r0s = 2131231006;

    public static final int r0t = 2131231007;

    public static final int r0u = 2131231008;

    public static final int r0v = 2131231009;

    public static final int r0w = 2131231010;

    public static final int r0x = 2131231011;

    public static final int r0y = 2131231012;

    public static final int r0z = 2131231013;

    public static final int r5q = 2131231183;

    public static final int r6_ = 2131231203;

    public static final int r70 = 2131231230;

    public static final int r71 = 2131231231;

    public static final int r72 = 2131231232;

    public static final int r73 = 2131231233;

    public static final int r74 = 2131231234;

    public static final int r75 = 2131231235;

    public static final int r76 = 2131231236;

    public static final int r77 = 2131231237;

    public static final int r78 = 2131231238;

    public static final int r79 = 2131231239;

    public static final int r7_ = 2131231240;

    public static final int r7a = 2131231241;

    public static final int r7b = 2131231242;

    public static final int r7c = 2131231243;

    public static final int r7d = 2131231244;

    public static final int r7e = 2131231245;

    public static final int r7f = 2131231246;

    public static final int r7g = 2131231247;

    public static final int r7h = 2131231248;

    public static final int r7i = 2131231249;

    public static final int r7j = 2131231250;

    public static final int r7k = 2131231251;

    public static final int r7l = 2131231252;

    public static final int r7m = 2131231253;

    public static final int r7n = 2131231254;

    public static final int r7o = 2131231255;

    public static final int r7p = 2131231256;

    public static final int r7q = 2131231257;

    public static final int r7r = 2131231258;

    public static final int r7s = 2131231259;

    public static final int r7t = 2131231260;

    public static final int r7u = 2131231261;

    public static final int r7v = 2131231262;

    public static final int r7w = 2131231263;

    public static final int r7x = 2131231264;

    public static final int r7y = 2131231265;

    public static final int r7z = 2131231266;

    public static final int r8k = 2131231288;

    public static final int r8p = 2131231293;

    public static final int r8t = 2131231297;

    public static final int rb0 = 2131231414;

    public static final int rb1 = 2131231415;

    public static final int rb2 = 2131231416;

    public static final int rb3 = 2131231417;

    public static final int rb4 = 2131231418;

    public static final int rb5 = 2131231419;

    public static final int rb6 = 2131231420;

    public static final int rb7 = 2131231421;

    public static final int rb8 = 2131231422;

    public static final int rb9 = 2131231423;

    public static final int rb_ = 2131231424;

    public static final int rba = 2131231425;

    public static final int rbb = 2131231426;

    public static final int rbc = 2131231427;

    public static final int rbd = 2131231428;

    public static final int rbe = 2131231429;

    public static final int rbf = 2131231430;

    public static final int rbg = 2131231431;

    public static final int rbh = 2131231432;

    public static final int rbi = 2131231433;

    public static final int rbj = 2131231434;

    public static final int rbk = 2131231435;

    public static final int rbl = 2131231436;

    public static final int rbm = 2131231437;

    public static final int rbn = 2131231438;

    public static final int rbo = 2131231439;

    public static final int rbp = 2131231440;

    public static final int rbq = 2131231441;

    public static final int rbr = 2131231442;

    public static final int rbs = 2131231443;

    public static final int rbt = 2131231444;

    public static final int rbu = 2131231445;

    public static final int rbv = 2131231446;

    public static final int rbw = 2131231447;

    public static final int rbx = 2131231448;

    public static final int rby = 2131231449;

    public static final int rbz = 2131231450;

    public static final int re0 = 2131231525;

    public static final int re1 = 2131231526;

    public static final int re2 = 2131231527;

    public static final int re3 = 2131231528;

    public static final int re4 = 2131231529;

    public static final int re5 = 2131231530;

    public static final int re6 = 2131231531;

    public static final int re7 = 2131231532;

    public static final int re8 = 2131231533;

    public static final int re9 = 2131231534;

    public static final int re_ = 2131231535;

    public static final int rea = 2131231536;

    public static final int reb = 2131231537;

    public static final int rec = 2131231538;

    public static final int red = 2131231539;

    public static final int ree = 2131231540;

    public static final int ref = 2131231541;

    public static final int reg = 2131231542;

    public static final int reh = 2131231543;

    public static final int rei = 2131231544;

    public static final int rej = 2131231545;

    public static final int rek = 2131231546;

    public static final int rel = 2131231547;

    public static final int rem = 2131231548;

    public static final int ren = 2131231549;

    public static final int reo = 2131231550;

    public static final int rep = 2131231551;

    public static final int req = 2131231552;

    public static final int rer = 2131231553;

    public static final int res = 2131231554;

    public static final int ret = 2131231555;

    public static final int reu = 2131231556;

    public static final int rev = 2131231557;

    public static final int rew = 2131231558;

    public static final int rex = 2131231559;

    public static final int rey = 2131231560;

    public static final int rez = 2131231561;

    public static final int rg0 = 2131231599;

    public static final int rg7 = 2131231605;

    public static final int rge = 2131231613;

    public static final int rgh = 2131231616;

    public static final int rgi = 2131231617;

    public static final int rgk = 2131231619;

    public static final int rgm = 2131231621;

    public static final int rgp = 2131231624;

    public static final int rgq = 2131231625;

    public static final int rgt = 2131231628;

    public static final int rgu = 2131231629;

    public static final int rh0 = 2131231635;

    public static final int rh1 = 2131231636;

    public static final int rh2 = 2131231637;

    public static final int rh3 = 2131231638;

    public static final int rh4 = 2131231639;

    public static final int rh5 = 2131231640;

    public static final int rh6 = 2131231641;

    public static final int rh7 = 2131231642;

    public static final int rh8 = 2131231643;

    public static final int rh9 = 2131231644;

    public static final int rh_ = 2131231645;

    public static final int rha = 2131231646;

    public static final int rhb = 2131231647;

    public static final int rhc = 2131231648;

    public static final int rhd = 2131231649;

    public static final int rhe = 2131231650;

    public static final int rhf = 2131231651;

    public static final int rhg = 2131231652;

    public static final int rhh = 2131231653;

    public static final int rhi = 2131231654;

    public static final int rhj = 2131231655;

    public static final int rhk = 2131231656;

    public static final int rhl = 2131231657;

    public static final int rhm = 2131231658;

    public static final int rhn = 2131231659;

    public static final int rho = 2131231660;

    public static final int rhp = 2131231661;

    public static final int rhq = 2131231662;

    public static final int rhr = 2131231663;

    public static final int rhs = 2131231664;

    public static final int rht = 2131231665;

    public static final int rhu = 2131231666;

    public static final int rhv = 2131231667;

    public static final int rhw = 2131231668;

    public static final int rhx = 2131231669;

    public static final int rhy = 2131231670;

    public static final int rhz = 2131231671;

    public static final int ri0 = 2131231672;

    public static final int ri1 = 2131231673;

    public static final int ri2 = 2131231674;

    public static final int ri3 = 2131231675;

    public static final int ri4 = 2131231676;

    public static final int ri5 = 2131231677;

    public static final int ri6 = 2131231678;

    public static final int ri7 = 2131231679;

    public static final int ri8 = 2131231680;

    public static final int ri9 = 2131231681;

    public static final int ri_ = 2131231682;

    public static final int ria = 2131231683;

    public static final int rib = 2131231684;

    public static final int ric = 2131231685;

    public static final int rid = 2131231686;

    public static final int rie = 2131231687;

    public static final int rif = 2131231688;

    public static final int rig = 2131231689;

    public static final int rih = 2131231690;

    public static final int rii = 2131231691;

    public static final int rij = 2131231692;

    public static final int rik = 2131231693;

    public static final int ril = 2131231694;

    public static final int rim = 2131231695;

    public static final int rin = 2131231696;

    public static final int rio = 2131231697;

    public static final int rip = 2131231698;

    public static final int riq = 2131231699;

    public static final int rir = 2131231700;

    public static final int ris = 2131231701;

    public static final int rit = 2131231702;

    public static final int riu = 2131231703;

    public static final int riv = 2131231704;

    public static final int riw = 2131231705;

    public static final int rix = 2131231706;

    public static final int riy = 2131231707;

    public static final int riz = 2131231708;

    public static final int rk0 = 2131231745;

    public static final int rk1 = 2131231746;

    public static final int rk2 = 2131231747;

    public static final int rk3 = 2131231748;

    public static final int rk4 = 2131231749;

    public static final int rk5 = 2131231750;

    public static final int rk6 = 2131231751;

    public static final int rk7 = 2131231752;

    public static final int rk8 = 2131231753;

    public static final int rk9 = 2131231754;

    public static final int rk_ = 2131231755;

    public static final int rka = 2131231756;

    public static final int rkb = 2131231757;

    public static final int rkc = 2131231758;

    public static final int rkd = 2131231759;

    public static final int rke = 2131231760;

    public static final int rkf = 2131231761;

    public static final int rkg = 2131231762;

    public static final int rkh = 2131231763;

    public static final int rki = 2131231764;

    public static final int rkj = 2131231765;

    public static final int rkk = 2131231766;

    public static final int rkl = 2131231767;

    public static final int rkm = 2131231768;

    public static final int rkn = 2131231769;

    public static final int rko = 2131231770;

    public static final int rkp = 2131231771;

    public static final int rkq = 2131231772;

    public static final int rkr = 2131231773;

    public static final int rks = 2131231774;

    public static final int rkt = 2131231775;

    public static final int rku = 2131231776;

    public static final int rkv = 2131231777;

    public static final int rkw = 2131231778;

    public static final int rkx = 2131231779;

    public static final int rky = 2131231780;

    public static final int rkz = 2131231781;

    public static final int rm0 = 2131231819;

    public static final int rm1 = 2131231820;

    public static final int rm2 = 2131231821;

    public static final int rm3 = 2131231822;

    public static final int rm4 = 2131231823;

    public static final int rm5 = 2131231824;

    public static final int rm6 = 2131231825;

    public static final int rm7 = 2131231826;

    public static final int rm8 = 2131231827;

    public static final int rm9 = 2131231828;

    public static final int rm_ = 2131231829;

    public static final int rma = 2131231830;

    public static final int rmb = 2131231831;

    public static final int rmc = 2131231832;

    public static final int rmd = 2131231833;

    public static final int rme = 2131231834;

    public static final int rmf = 2131231835;

    public static final int rmg = 2131231836;

    public static final int rmh = 2131231837;

    public static final int rmi = 2131231838;

    public static final int rmj = 2131231839;

    public static final int rmk = 2131231840;

    public static final int rml = 2131231841;

    public static final int rmm = 2131231842;

    public static final int rmn = 2131231843;

    public static final int rmo = 2131231844;

    public static final int rmp = 2131231845;

    public static final int rmq = 2131231846;

    public static final int rmr = 2131231847;

    public static final int rms = 2131231848;

    public static final int rmt = 2131231849;

    public static final int rmu = 2131231850;

    public static final int rmv = 2131231851;

    public static final int rmw = 2131231852;

    public static final int rmx = 2131231853;

    public static final int rmy = 2131231854;

    public static final int rmz = 2131231855;

    public static final int ro0 = 2131231892;

    public static final int roe = 2131231907;

    public static final int rom = 2131231915;

    public static final int roq = 2131231919;

    public static final int rp0 = 2131231929;

    public static final int rp1 = 2131231930;

    public static final int rp2 = 2131231931;

    public static final int rp3 = 2131231932;

    public static final int rp4 = 2131231933;

    public static final int rp5 = 2131231934;

    public static final int rp6 = 2131231935;

    public static final int rp7 = 2131231936;

    public static final int rp8 = 2131231937;

    public static final int rp9 = 2131231938;

    public static final int rp_ = 2131231939;

    public static final int rpa = 2131231940;

    public static final int rpb = 2131231941;

    public static final int rpc = 2131231942;

    public static final int rpd = 2131231943;

    public static final int rpe = 2131231944;

    public static final int rpf = 2131231945;

    public static final int rpg = 2131231946;

    public static final int rph = 2131231947;

    public static final int rpi = 2131231948;

    public static final int rpj = 2131231949;

    public static final int rpk = 2131231950;

    public static final int rpl = 2131231951;

    public static final int rpm = 2131231952;

    public static final int rpn = 2131231953;

    public static final int rpo = 2131231954;

    public static final int rpp = 2131231955;

    public static final int rpq = 2131231956;

    public static final int rpr = 2131231957;

    public static final int rps = 2131231958;

    public static final int rpt = 2131231959;

    public static final int rpu = 2131231960;

    public static final int rpv = 2131231961;

    public static final int rpw = 2131231962;

    public static final int rpx = 2131231963;

    public static final int rpy = 2131231964;

    public static final int rpz = 2131231965;

    public static final int rq0 = 2131231966;

    public static final int rq1 = 2131231967;

    public static final int rq2 = 2131231968;

    public static final int rq3 = 2131231969;

    public static final int rq4 = 2131231970;

    public static final int rq5 = 2131231971;

    public static final int rq6 = 2131231972;

    public static final int rq7 = 2131231973;

    public static final int rq8 = 2131231974;

    public static final int rq9 = 2131231975;

    public static final int rq_ = 2131231976;

    public static final int rqa = 2131231977;

    public static final int rqb = 2131231978;

    public static final int rqc = 2131231979;

    public static final int rqd = 2131231980;

    public static final int rqe = 2131231981;

    public static final int rqf = 2131231982;

    public static final int rqg = 2131231983;

    public static final int rqh = 2131231984;

    public static final int rqi = 2131231985;

    public static final int rqj = 2131231986;

    public static final int rqk = 2131231987;

    public static final int rql = 2131231988;

    public static final int rqm = 2131231989;

    public static final int rqn = 2131231990;

    public static final int rqo = 2131231991;

    public static final int rqp = 2131231992;

    public static final int rqq = 2131231993;

    public static final int rqr = 2131231994;

    public static final int rqs = 2131231995;

    public static final int rqt = 2131231996;

    public static final int rqu = 2131231997;

    public static final int rqv = 2131231998;

    public static final int rqw = 2131231999;

    public static final int rqx = 2131232000;

    public static final int rqy = 2131232001;

    public static final int rqz = 2131232002;

    public static final int rs0 = 2131232040;

    public static final int rs1 = 2131232041;

    public static final int rs2 = 2131232042;

    public static final int rs3 = 2131232043;

    public static final int rs4 = 2131232044;

    public static final int rs5 = 2131232045;

    public static final int rs6 = 2131232046;

    public static final int rs7 = 2131232047;

    public static final int rs8 = 2131232048;

    public static final int rs9 = 2131232049;

    public static final int rs_ = 2131232050;

    public static final int rsa = 2131232051;

    public static final int rsb = 2131232052;

    public static final int rsc = 2131232053;

    public static final int rsd = 2131232054;

    public static final int rse = 2131232055;

    public static final int rsf = 2131232056;

    public static final int rsg = 2131232057;

    public static final int rsh = 2131232058;

    public static final int rsi = 2131232059;

    public static final int rsj = 2131232060;

    public static final int rsk = 2131232061;

    public static final int rsl = 2131232062;

    public static final int rsm = 2131232063;

    public static final int rsn = 2131232064;

    public static final int rso = 2131232065;

    public static final int rsp = 2131232066;

    public static final int rsq = 2131232067;

    public static final int rsr = 2131232068;

    public static final int rss = 2131232069;

    public static final int rst = 2131232070;

    public static final int rsu = 2131232071;

    public static final int rsv = 2131232072;

    public static final int rsw = 2131232073;

    public static final int rsx = 2131232074;

    public static final int rsy = 2131232075;

    public static final int rsz = 2131232076;

    public static final int rt0 = 2131232077;

    public static final int rt1 = 2131232078;

    public static final int rt2 = 2131232079;

    public static final int rt3 = 2131232080;

    public static final int rt4 = 2131232081;

    public static final int rt5 = 2131232082;

    public static final int rt6 = 2131232083;

    public static final int rt7 = 2131232084;

    public static final int rt8 = 2131232085;

    public static final int rt9 = 2131232086;

    public static final int rt_ = 2131232087;

    public static final int rta = 2131232088;

    public static final int rtb = 2131232089;

    public static final int rtc = 2131232090;

    public static final int rtd = 2131232091;

    public static final int rte = 2131232092;

    public static final int rtf = 2131232093;

    public static final int rtg = 2131232094;

    public static final int rth = 2131232095;

    public static final int rti = 2131232096;

    public static final int rtj = 2131232097;

    public static final int rtk = 2131232098;

    public static final int rtl = 2131232099;

    public static final int rtm = 2131232100;

    public static final int rtn = 2131232101;

    public static final int rtp = 2131232102;

    public static final int rtq = 2131232103;

    public static final int rtr = 2131232104;

    public static final int rts = 2131232105;

    public static final int rtt = 2131232106;

    public static final int rtu = 2131232107;

    public static final int rtv = 2131232108;

    public static final int rtw = 2131232109;

    public static final int rtx = 2131232110;

    public static final int rty = 2131232111;

    public static final int rtz = 2131232112;

    public static final int ru0 = 2131232113;

    public static final int ru1 = 2131232114;

    public static final int ru2 = 2131232115;

    public static final int ru3 = 2131232116;

    public static final int ru4 = 2131232117;

    public static final int ru5 = 2131232118;

    public static final int ru6 = 2131232119;

    public static final int ru7 = 2131232120;

    public static final int ru8 = 2131232121;

    public static final int ru9 = 2131232122;

    public static final int ru_ = 2131232123;

    public static final int rua = 2131232124;

    public static final int rub = 2131232125;

    public static final int ruc = 2131232126;

    public static final int rud = 2131232127;

    public static final int rue = 2131232128;

    public static final int ruf = 2131232129;

    public static final int rug = 2131232130;

    public static final int ruh = 2131232131;

    public static final int rui = 2131232132;

    public static final int ruj = 2131232133;

    public static final int ruk = 2131232134;

    public static final int rul = 2131232135;

    public static final int rum = 2131232136;

    public static final int run = 2131232137;

    public static final int ruo = 2131232138;

    public static final int rup = 2131232139;

    public static final int ruq = 2131232140;

    public static final int rur = 2131232141;

    public static final int rus = 2131232142;

    public static final int rut = 2131232143;

    public static final int ruu = 2131232144;

    public static final int ruv = 2131232145;

    public static final int ruw = 2131232146;

    public static final int rux = 2131232147;

    public static final int ruy = 2131232148;

    public static final int ruz = 2131232149;

    public static final int w10 = 2131232356;

    public static final int w11 = 2131232357;

    public static final int w12 = 2131232358;

    public static final int w13 = 2131232359;

    public static final int w14 = 2131232360;

    public static final int w15 = 2131232361;

    public static final int w16 = 2131232362;

    public static final int w17 = 2131232363;

    public static final int w18 = 2131232364;

    public static final int w19 = 2131232365;

    public static final int w1_ = 2131232366;

    public static final int w1a = 2131232367;

    public static final int w1b = 2131232368;

    public static final int w1c = 2131232369;

    public static final int w1d = 2131232370;

    public static final int w1e = 2131232371;

    public static final int w1f = 2131232372;

    public static final int w1g = 2131232373;

    public static final int w1h = 2131232374;

    public static final int w1i = 2131232375;

    public static final int w1j = 2131232376;

    public static final int w1k = 2131232377;

    public static final int w1l = 2131232378;

    public static final int w1m = 2131232379;

    public static final int w1n = 2131232380;

    public static final int w1o = 2131232381;

    public static final int w1p = 2131232382;

    public static final int w1q = 2131232383;

    public static final int w1r = 2131232384;

    public static final int w1s = 2131232385;

    public static final int w1t = 2131232386;

    public static final int w1u = 2131232387;

    public static final int w1v = 2131232388;

    public static final int w1w = 2131232389;

    public static final int w1x = 2131232390;

    public static final int w1y = 2131232391;

    public static final int w1z = 2131232392;

    public static final int w20 = 2131232393;

    public static final int w21 = 2131232394;

    public static final int w22 = 2131232395;

    public static final int w23 = 2131232396;

    public static final int w24 = 2131232397;

    public static final int w25 = 2131232398;

    public static final int w26 = 2131232399;

    public static final int w27 = 2131232400;

    public static final int w28 = 2131232401;

    public static final int w29 = 2131232402;

    public static final int w2_ = 2131232403;

    public static final int w2a = 2131232404;

    public static final int w2b = 2131232405;

    public static final int w2c = 2131232406;

    public static final int w2d = 2131232407;

    public static final int w2e = 2131232408;

    public static final int w2f = 2131232409;

    public static final int w2g = 2131232410;

    public static final int w2j = 2131232411;

    public static final int w2l = 2131232412;

    public static final int w2m = 2131232413;

    public static final int w2n = 2131232414;

    public static final int w2o = 2131232415;

    public static final int w2p = 2131232416;

    public static final int w2q = 2131232417;

    public static final int w2r = 2131232418;

    public static final int w2s = 2131232419;

    public static final int w2t = 2131232420;

    public static final int w2u = 2131232421;

    public static final int w2v = 2131232422;

    public static final int w2w = 2131232423;

    public static final int w2x = 2131232424;

    public static final int w2y = 2131232425;

    public static final int w2z = 2131232426;

    public static final int w30 = 2131232427;

    public static final int w31 = 2131232428;

    public static final int w32 = 2131232429;

    public static final int w33 = 2131232430;

    public static final int w34 = 2131232431;

    public static final int w35 = 2131232432;

    public static final int w36 = 2131232433;

    public static final int w37 = 2131232434;

    public static final int w38 = 2131232435;

    public static final int w39 = 2131232436;

    public static final int w3_ = 2131232437;

    public static final int w3a = 2131232438;

    public static final int w3b = 2131232439;

    public static final int w3c = 2131232440;

    public static final int w3d = 2131232441;

    public static final int w3e = 2131232442;

    public static final int w3f = 2131232443;

    public static final int w3g = 2131232444;

    public static final int w3h = 2131232445;

    public static final int w3i = 2131232446;

    public static final int w3j = 2131232447;

    public static final int w3k = 2131232448;

    public static final int w3l = 2131232449;

    public static final int w3m = 2131232450;

    public static final int w3n = 2131232451;

    public static final int w3o = 2131232452;

    public static final int w3p = 2131232453;

    public static final int w3q = 2131232454;

    public static final int w3r = 2131232455;

    public static final int w3s = 2131232456;

    public static final int w3t = 2131232457;

    public static final int w3u = 2131232458;

    public static final int w3v = 2131232459;

    public static final int w3w = 2131232460;

    public static final int w3x = 2131232461;

    public static final int w3y = 2131232462;

    public static final int w3z = 2131232463;

    public static final int w40 = 2131232464;

    public static final int w41 = 2131232465;

    public static final int w42 = 2131232466;

    public static final int w43 = 2131232467;

    public static final int w44 = 2131232468;

    public static final int w45 = 2131232469;

    public static final int w46 = 2131232470;

    public static final int w47 = 2131232471;

    public static final int w48 = 2131232472;

    public static final int w49 = 2131232473;

    public static final int w4_ = 2131232474;

    public static final int w4a = 2131232475;

    public static final int w4b = 2131232476;

    public static final int w4c = 2131232477;

    public static final int w4d = 2131232478;

    public static final int w4e = 2131232479;

    public static final int w4f = 2131232480;

    public static final int w4g = 2131232481;

    public static final int w4h = 2131232482;

    public static final int w4i = 2131232483;

    public static final int w4j = 2131232484;

    public static final int w4k = 2131232485;

    public static final int w4l = 2131232486;

    public static final int w4m = 2131232487;

    public static final int w4n = 2131232488;

    public static final int w4o = 2131232489;

    public static final int w4p = 2131232490;

    public static final int w4q = 2131232491;

    public static final int w4r = 2131232492;

    public static final int w4s = 2131232493;

    public static final int w4t = 2131232494;

    public static final int w4u = 2131232495;

    public static final int w4v = 2131232496;

    public static final int w4w = 2131232497;

    public static final int w4x = 2131232498;

    public static final int w4y = 2131232499;

    public static final int w4z = 2131232500;

    public static final int w50 = 2131232501;

    public static final int w51 = 2131232502;

    public static final int w52 = 2131232503;

    public static final int w53 = 2131232504;

    public static final int w54 = 2131232505;

    public static final int w55 = 2131232506;

    public static final int w56 = 2131232507;

    public static final int w57 = 2131232508;

    public static final int w58 = 2131232509;

    public static final int w59 = 2131232510;

    public static final int w5_ = 2131232511;

    public static final int w5a = 2131232512;

    public static final int w5b = 2131232513;

    public static final int w5c = 2131232514;

    public static final int w5d = 2131232515;

    public static final int w5e = 2131232516;

    public static final int w5f = 2131232517;

    public static final int w5g = 2131232518;

    public static final int w5h = 2131232519;

    public static final int w5i = 2131232520;

    public static final int w5j = 2131232521;

    public static final int w5k = 2131232522;

    public static final int w5l = 2131232523;

    public static final int w5m = 2131232524;

    public static final int w5n = 2131232525;

    public static final int w5o = 2131232526;

    public static final int w5p = 2131232527;

    public static final int w5q = 2131232528;

    public static final int w5r = 2131232529;

    public static final int w5s = 2131232530;

    public static final int w5t = 2131232531;

    public static final int w5u = 2131232532;

    public static final int w5v = 2131232533;

    public static final int w5w = 2131232534;

    public static final int w5x = 2131232535;

    public static final int w5y = 2131232536;

    public static final int w5z = 2131232537;

    public static final int w60 = 2131232538;

    public static final int w61 = 2131232539;

    public static final int w62 = 2131232540;

    public static final int w63 = 2131232541;

    public static final int w64 = 2131232542;

    public static final int w65 = 2131232543;

    public static final int w66 = 2131232544;

    public static final int w67 = 2131232545;

    public static final int w68 = 2131232546;

    public static final int w69 = 2131232547;

    public static final int w6_ = 2131232548;

    public static final int w6a = 2131232549;

    public static final int w6b = 2131232550;

    public static final int w6c = 2131232551;

    public static final int w6d = 2131232552;

    public static final int w6e = 2131232553;

    public static final int w6f = 2131232554;

    public static final int w6g = 2131232555;

    public static final int w6h = 2131232556;

    public static final int w6i = 2131232557;

    public static final int w6j = 2131232558;

    public static final int w6k = 2131232559;

    public static final int w6l = 2131232560;

    public static final int w6m = 2131232561;

    public static final int w6n = 2131232562;

    public static final int w6o = 2131232563;

    public static final int w6p = 2131232564;

    public static final int w6q = 2131232565;

    public static final int w6r = 2131232566;

    public static final int w6s = 2131232567;

    public static final int w6t = 2131232568;

    public static final int w6u = 2131232569;

    public static final int w6v = 2131232570;

    public static final int w6w = 2131232571;

    public static final int w6x = 2131232572;

    public static final int w6y = 2131232573;

    public static final int w6z = 2131232574;

    public static final int w80 = 2131232612;

    public static final int w81 = 2131232613;

    public static final int w82 = 2131232614;

    public static final int w83 = 2131232615;

    public static final int w84 = 2131232616;

    public static final int w85 = 2131232617;

    public static final int w86 = 2131232618;

    public static final int w87 = 2131232619;

    public static final int w88 = 2131232620;

    public static final int w89 = 2131232621;

    public static final int w8_ = 2131232622;

    public static final int w8a = 2131232623;

    public static final int w8b = 2131232624;

    public static final int w8c = 2131232625;

    public static final int w8d = 2131232626;

    public static final int w8e = 2131232627;

    public static final int w8f = 2131232628;

    public static final int w8g = 2131232629;

    public static final int w8h = 2131232630;

    public static final int w8i = 2131232631;

    public static final int w8j = 2131232632;

    public static final int w8k = 2131232633;

    public static final int w8l = 2131232634;

    public static final int w8m = 2131232635;

    public static final int w8n = 2131232636;

    public static final int w8o = 2131232637;

    public static final int w8p = 2131232638;

    public static final int w8q = 2131232639;

    public static final int w8r = 2131232640;

    public static final int w8s = 2131232641;

    public static final int w8t = 2131232642;

    public static final int w8u = 2131232643;

    public static final int w8v = 2131232644;

    public static final int w8w = 2131232645;

    public static final int w8x = 2131232646;

    public static final int w8y = 2131232647;

    public static final int w8z = 2131232648;

    public static final int w90 = 2131232649;

    public static final int w91 = 2131232650;

    public static final int w92 = 2131232651;

    public static final int w93 = 2131232652;

    public static final int w94 = 2131232653;

    public static final int w95 = 2131232654;

    public static final int w96 = 2131232655;

    public static final int w97 = 2131232656;

    public static final int w98 = 2131232657;

    public static final int w99 = 2131232658;

    public static final int w9_ = 2131232659;

    public static final int w9a = 2131232660;

    public static final int w9b = 2131232661;

    public static final int w9c = 2131232662;

    public static final int w9d = 2131232663;

    public static final int w9e = 2131232664;

    public static final int w9f = 2131232665;

    public static final int w9g = 2131232666;

    public static final int w9h = 2131232667;

    public static final int w9i = 2131232668;

    public static final int w9j = 2131232669;

    public static final int w9k = 2131232670;

    public static final int w9l = 2131232671;

    public static final int w9m = 2131232672;

    public static final int w9n = 2131232673;

    public static final int w9o = 2131232674;

    public static final int w9p = 2131232675;

    public static final int w9q = 2131232676;

    public static final int w9r = 2131232677;

    public static final int w9s = 2131232678;

    public static final int w9t = 2131232679;

    public static final int w9u = 2131232680;

    public static final int w9v = 2131232681;

    public static final int w9w = 2131232682;

    public static final int w9x = 2131232683;

    public static final int w9y = 2131232684;

    public static final int w9z = 2131232685;

    public static final int w_0 = 2131232686;

    public static final int w_1 = 2131232687;

    public static final int w_2 = 2131232688;

    public static final int w_3 = 2131232689;

    public static final int w_4 = 2131232690;

    public static final int w_5 = 2131232691;

    public static final int w_6 = 2131232692;

    public static final int w_7 = 2131232693;

    public static final int w_8 = 2131232694;

    public static final int w_9 = 2131232695;

    public static final int w__ = 2131232696;

    public static final int w_a = 2131232697;

    public static final int w_b = 2131232698;

    public static final int w_c = 2131232699;

    public static final int w_d = 2131232700;

    public static final int w_e = 2131232701;

    public static final int w_f = 2131232702;

    public static final int w_g = 2131232703;

    public static final int w_i = 2131232704;

    public static final int w_j = 2131232705;

    public static final int w_k = 2131232706;

    public static final int w_l = 2131232707;

    public static final int w_m = 2131232708;

    public static final int w_n = 2131232709;

    public static final int w_o = 2131232710;

    public static final int w_p = 2131232711;

    public static final int w_q = 2131232712;

    public static final int w_r = 2131232713;

    public static final int w_s = 2131232714;

    public static final int w_t = 2131232715;

    public static final int w_u = 2131232716;

    public static final int w_v = 2131232717;

    public static final int w_w = 2131232718;

    public static final int w_x = 2131232719;

    public static final int w_y = 2131232720;

    public static final int w_z = 2131232721;

    public static final int wa0 = 2131232722;

    public static final int wa1 = 2131232723;

    public static final int wa2 = 2131232724;

    public static final int wa3 = 2131232725;

    public static final int wa4 = 2131232726;

    public static final int wa5 = 2131232727;

    public static final int wa6 = 2131232728;

    public static final int wa7 = 2131232729;

    public static final int wa8 = 2131232730;

    public static final int wa9 = 2131232731;

    public static final int wa_ = 2131232732;

    public static final int waa = 2131232733;

    public static final int wab = 2131232734;

    public static final int wac = 2131232735;

    public static final int wad = 2131232736;

    public static final int wae = 2131232737;

    public static final int waf = 2131232738;

    public static final int wag = 2131232739;

    public static final int wah = 2131232740;

    public static final int wai = 2131232741;

    public static final int waj = 2131232742;

    public static final int wak = 2131232743;

    public static final int wal = 2131232744;

    public static final int wam = 2131232745;

    public static final int wan = 2131232746;

    public static final int wao = 2131232747;

    public static final int wap = 2131232748;

    public static final int waq = 2131232749;

    public static final int war = 2131232750;

    public static final int was = 2131232751;

    public static final int wat = 2131232752;

    public static final int wau = 2131232753;

    public static final int wav = 2131232754;

    public static final int waw = 2131232755;

    public static final int wax = 2131232756;

    public static final int way = 2131232757;

    public static final int waz = 2131232758;

    public static final int wb1 = 2131232760;

    public static final int wb2 = 2131232761;

    public static final int wb3 = 2131232762;

    public static final int wb4 = 2131232763;

    public static final int wb5 = 2131232764;

    public static final int wb6 = 2131232765;

    public static final int wb8 = 2131232767;

    public static final int wb9 = 2131232768;

    public static final int wb_ = 2131232769;

    public static final int wba = 2131232770;

    public static final int wbc = 2131232772;

    public static final int wbd = 2131232773;

    public static final int wbf = 2131232775;

    public static final int wbj = 2131232779;

    public static final int wbl = 2131232781;

    public static final int wbn = 2131232783;

    public static final int wbo = 2131232784;

    public static final int wbr = 2131232787;

    public static final int wbw = 2131232792;

    public static final int wbx = 2131232793;

    public static final int wby = 2131232794;

    public static final int wc0 = 2131232796;

    public static final int wc1 = 2131232797;

    public static final int wc2 = 2131232798;

    public static final int wc3 = 2131232799;

    public static final int wc4 = 2131232800;

    public static final int wc6 = 2131232801;

    public static final int wc7 = 2131232802;

    public static final int wc9 = 2131232803;

    public static final int wc_ = 2131232804;

    public static final int wca = 2131232805;

    public static final int wcb = 2131232806;

    public static final int wcc = 2131232807;

    public static final int wcd = 2131232808;

    public static final int wce = 2131232809;

    public static final int wcf = 2131232810;

    public static final int wcg = 2131232811;

    public static final int wch = 2131232812;

    public static final int wci = 2131232813;

    public static final int wcj = 2131232814;

    public static final int wck = 2131232815;

    public static final int wcl = 2131232816;

    public static final int wcm = 2131232817;

    public static final int wcn = 2131232818;

    public static final int wco = 2131232819;

    public static final int wcp = 2131232820;

    public static final int wcq = 2131232821;

    public static final int wcr = 2131232822;

    public static final int wcs = 2131232823;

    public static final int wct = 2131232824;

    public static final int wcu = 2131232825;

    public static final int wcv = 2131232826;

    public static final int wcw = 2131232827;

    public static final int wcx = 2131232828;

    public static final int wcy = 2131232829;

    public static final int wcz = 2131232830;

    public static final int wd0 = 2131232831;

    public static final int wd1 = 2131232832;

    public static final int wd2 = 2131232833;

    public static final int wd3 = 2131232834;

    public static final int wd4 = 2131232835;

    public static final int wd5 = 2131232836;

    public static final int wd6 = 2131232837;

    public static final int wd7 = 2131232838;

    public static final int wd8 = 2131232839;

    public static final int wd9 = 2131232840;

    public static final int wd_ = 2131232841;

    public static final int wda = 2131232842;

    public static final int wdb = 2131232843;

    public static final int wdc = 2131232844;

    public static final int wdd = 2131232845;

    public static final int wde = 2131232846;

    public static final int wdf = 2131232847;

    public static final int wdg = 2131232848;

    public static final int wdh = 2131232849;

    public static final int wdi = 2131232850;

    public static final int wdj = 2131232851;

    public static final int wdk = 2131232852;

    public static final int wdl = 2131232853;

    public static final int wdm = 2131232854;

    public static final int wdn = 2131232855;

    public static final int wdo = 2131232856;

    public static final int wdp = 2131232857;

    public static final int wdq = 2131232858;

    public static final int wdr = 2131232859;

    public static final int wds = 2131232860;

    public static final int wdt = 2131232861;

    public static final int wdu = 2131232862;

    public static final int wdv = 2131232863;

    public static final int wdw = 2131232864;

    public static final int wdx = 2131232865;

    public static final int wdy = 2131232866;

    public static final int wf0 = 2131232867;

    public static final int wf1 = 2131232868;

    public static final int wf2 = 2131232869;

    public static final int wf3 = 2131232870;

    public static final int wf4 = 2131232871;

    public static final int wf5 = 2131232872;

    public static final int wf6 = 2131232873;

    public static final int wf7 = 2131232874;

    public static final int wf8 = 2131232875;

    public static final int wf9 = 2131232876;

    public static final int wf_ = 2131232877;

    public static final int wfa = 2131232878;

    public static final int wfb = 2131232879;

    public static final int wfc = 2131232880;

    public static final int wfd = 2131232881;

    public static final int wfe = 2131232882;

    public static final int wff = 2131232883;

    public static final int wfg = 2131232884;

    public static final int wfh = 2131232885;

    public static final int wfi = 2131232886;

    public static final int wfj = 2131232887;

    public static final int wfk = 2131232888;

    public static final int wfl = 2131232889;

    public static final int wfm = 2131232890;

    public static final int wfn = 2131232891;

    public static final int wfo = 2131232892;

    public static final int wfp = 2131232893;

    public static final int wfq = 2131232894;

    public static final int wfr = 2131232895;

    public static final int wfs = 2131232896;

    public static final int wft = 2131232897;

    public static final int wfu = 2131232898;

    public static final int wfv = 2131232899;

    public static final int wfw = 2131232900;

    public static final int wfx = 2131232901;

    public static final int wfy = 2131232902;

    public static final int wfz = 2131232903;

    public static final int wg0 = 2131232904;

    public static final int wg1 = 2131232905;

    public static final int wg2 = 2131232906;

    public static final int wg3 = 2131232907;

    public static final int wg4 = 2131232908;

    public static final int wg5 = 2131232909;

    public static final int wg6 = 2131232910;

    public static final int wg7 = 2131232911;

    public static final int wg8 = 2131232912;

    public static final int wg9 = 2131232913;

    public static final int wg_ = 2131232914;

    public static final int wga = 2131232915;

    public static final int wgb = 2131232916;

    public static final int wgc = 2131232917;

    public static final int wgd = 2131232918;

    public static final int wge = 2131232919;

    public static final int wgf = 2131232920;

    public static final int wgg = 2131232921;

    public static final int wgh = 2131232922;

    public static final int wgi = 2131232923;

    public static final int wgj = 2131232924;

    public static final int wgk = 2131232925;

    public static final int wgl = 2131232926;

    public static final int wgm = 2131232927;

    public static final int wgn = 2131232928;

    public static final int wgo = 2131232929;

    public static final int wgp = 2131232930;

    public static final int wgq = 2131232931;

    public static final int wgr = 2131232932;

    public static final int wgs = 2131232933;

    public static final int wgt = 2131232934;

    public static final int wgu = 2131232935;

    public static final int wgv = 2131232936;

    public static final int wgw = 2131232937;

    public static final int wgx = 2131232938;

    public static final int wgy = 2131232939;

    public static final int wgz = 2131232940;

    public static final int wj0 = 2131232993;

    public static final int wj1 = 2131232994;

    public static final int wj2 = 2131232995;

    public static final int wj3 = 2131232996;

    public static final int wj4 = 2131232997;

    public static final int wj5 = 2131232998;

    public static final int wj6 = 2131232999;

    public static final int wj7 = 2131233000;

    public static final int wj8 = 2131233001;

    public static final int wj9 = 2131233002;

    public static final int wj_ = 2131233003;

    public static final int wja = 2131233004;

    public static final int wjb = 2131233005;

    public static final int wjc = 2131233006;

    public static final int wjd = 2131233007;

    public static final int wje = 2131233008;

    public static final int wjf = 2131233009;

    public static final int wjg = 2131233010;

    public static final int wjh = 2131233011;

    public static final int wji = 2131233012;

    public static final int wjj = 2131233013;

    public static final int wjk = 2131233014;

    public static final int wjl = 2131233015;

    public static final int wjm = 2131233016;

    public static final int wjn = 2131233017;

    public static final int wjo = 2131233018;

    public static final int wjp = 2131233019;

    public static final int wjq = 2131233020;

    public static final int wjr = 2131233021;

    public static final int wjs = 2131233022;

    public static final int wjt = 2131233023;

    public static final int wju = 2131233024;

    public static final int wjw = 2131233025;

    public static final int wjx = 2131233026;

    public static final int wjy = 2131233027;

    public static final int wjz = 2131233028;

    public static final int wl0 = 2131233065;

    public static final int wl1 = 2131233066;

    public static final int wl2 = 2131233067;

    public static final int wl3 = 2131233068;

    public static final int wl4 = 2131233069;

    public static final int wl5 = 2131233070;

    public static final int wl6 = 2131233071;

    public static final int wl7 = 2131233072;

    public static final int wl8 = 2131233073;

    public static final int wl9 = 2131233074;

    public static final int wl_ = 2131233075;

    public static final int wla = 2131233076;

    public static final int wlb = 2131233077;

    public static final int wlc = 2131233078;

    public static final int wld = 2131233079;

    public static final int wle = 2131233080;

    public static final int wlf = 2131233081;

    public static final int wlg = 2131233082;

    public static final int wlh = 2131233083;

    public static final int wli = 2131233084;

    public static final int wlj = 2131233085;

    public static final int wlk = 2131233086;

    public static final int wll = 2131233087;

    public static final int wlm = 2131233088;

    public static final int wln = 2131233089;

    public static final int wlo = 2131233090;

    public static final int wlp = 2131233091;

    public static final int wlq = 2131233092;

    public static final int wlr = 2131233093;

    public static final int wls = 2131233094;

    public static final int wlt = 2131233095;

    public static final int wlu = 2131233096;

    public static final int wlv = 2131233097;

    public static final int wlw = 2131233098;

    public static final int wlx = 2131233099;

    public static final int wly = 2131233100;

    public static final int wlz = 2131233101;

    public static final int wn0 = 2131233102;

    public static final int wn1 = 2131233103;

    public static final int wn2 = 2131233104;

    public static final int wn3 = 2131233105;

    public static final int wn4 = 2131233106;

    public static final int wn5 = 2131233107;

    public static final int wn6 = 2131233108;

    public static final int wn7 = 2131233109;

    public static final int wn8 = 2131233110;

    public static final int wn9 = 2131233111;

    public static final int wn_ = 2131233112;

    public static final int wna = 2131233113;

    public static final int wnb = 2131233114;

    public static final int wnc = 2131233115;

    public static final int wnd = 2131233116;

    public static final int wne = 2131233117;

    public static final int wnf = 2131233118;

    public static final int wng = 2131233119;

    public static final int wnh = 2131233120;

    public static final int wni = 2131233121;

    public static final int wnj = 2131233122;

    public static final int wnk = 2131233123;

    public static final int wnl = 2131233124;

    public static final int wnm = 2131233125;

    public static final int wnn = 2131233126;

    public static final int wno = 2131233127;

    public static final int wnp = 2131233128;

    public static final int wnq = 2131233129;

    public static final int wnr = 2131233130;

    public static final int wns = 2131233131;

    public static final int wnt = 2131233132;

    public static final int wnu = 2131233133;

    public static final int wnv = 2131233134;

    public static final int wnw = 2131233135;

    public static final int wnx = 2131233136;

    public static final int wny = 2131233137;

    public static final int wnz = 2131233138;

    public static final int wo0 = 2131233139;

    public static final int wo1 = 2131233140;

    public static final int wo2 = 2131233141;

    public static final int wo3 = 2131233142;

    public static final int wo4 = 2131233143;

    public static final int wo5 = 2131233144;

    public static final int wo6 = 2131233145;

    public static final int wo7 = 2131233146;

    public static final int wo8 = 2131233147;

    public static final int wo9 = 2131233148;

    public static final int wo_ = 2131233149;

    public static final int woa = 2131233150;

    public static final int wob = 2131233151;

    public static final int woc = 2131233152;

    public static final int wod = 2131233153;

    public static final int woe = 2131233154;

    public static final int wof = 2131233155;

    public static final int wog = 2131233156;

    public static final int woh = 2131233157;

    public static final int woi = 2131233158;

    public static final int woj = 2131233159;

    public static final int wok = 2131233160;

    public static final int wol = 2131233161;

    public static final int wom = 2131233162;

    public static final int won = 2131233163;

    public static final int woo = 2131233164;

    public static final int wop = 2131233165;

    public static final int woq = 2131233166;

    public static final int wor = 2131233167;

    public static final int wos = 2131233168;

    public static final int wot = 2131233169;

    public static final int wou = 2131233170;

    public static final int wov = 2131233171;

    public static final int wow = 2131233172;

    public static final int wox = 2131233173;

    public static final int woy = 2131233174;

    public static final int woz = 2131233175;

    public static final int wr0 = 2131233211;

    public static final int wr1 = 2131233212;

    public static final int wr2 = 2131233213;

    public static final int wr3 = 2131233214;

    public static final int wr4 = 2131233215;

    public static final int wr5 = 2131233216;

    public static final int wr6 = 2131233217;

    public static final int wr7 = 2131233218;

    public static final int wr8 = 2131233219;

    public static final int wr9 = 2131233220;

    public static final int wr_ = 2131233221;

    public static final int wra = 2131233222;

    public static final int wrb = 2131233223;

    public static final int wrc = 2131233224;

    public static final int wrd = 2131233225;

    public static final int wre = 2131233226;

    public static final int wrf = 2131233227;

    public static final int wrg = 2131233228;

    public static final int wrh = 2131233229;

    public static final int wri = 2131233230;

    public static final int wrj = 2131233231;

    public static final int wrk = 2131233232;

    public static final int wrl = 2131233233;

    public static final int wrm = 2131233234;

    public static final int wrn = 2131233235;

    public static final int wro = 2131233236;

    public static final int wrp = 2131233237;

    public static final int wrq = 2131233238;

    public static final int wrr = 2131233239;

    public static final int wrs = 2131233240;

    public static final int wrt = 2131233241;

    public static final int wru = 2131233242;

    public static final int wrv = 2131233243;

    public static final int wrw = 2131233244;

    public static final int wrx = 2131233245;

    public static final int wry = 2131233246;

    public static final int wrz = 2131233247;

    public static final int ws0 = 2131233248;

    public static final int ws1 = 2131233249;

    public static final int ws2 = 2131233250;

    public static final int ws3 = 2131233251;

    public static final int ws4 = 2131233252;

    public static final int ws5 = 2131233253;

    public static final int ws6 = 2131233254;

    public static final int ws7 = 2131233255;

    public static final int ws8 = 2131233256;

    public static final int ws9 = 2131233257;

    public static final int ws_ = 2131233258;

    public static final int wsa = 2131233259;

    public static final int wsb = 2131233260;

    public static final int wsc = 2131233261;

    public static final int wsd = 2131233262;

    public static final int wse = 2131233263;

    public static final int wsf = 2131233264;

    public static final int wsg = 2131233265;

    public static final int wsh = 2131233266;

    public static final int wsi = 2131233267;

    public static final int wsj = 2131233268;

    public static final int wsk = 2131233269;

    public static final int wsl = 2131233270;

    public static final int wsm = 2131233271;

    public static final int wsn = 2131233272;

    public static final int wso = 2131233273;

    public static final int wsp = 2131233274;

    public static final int wsq = 2131233275;

    public static final int wsr = 2131233276;

    public static final int wss = 2131233277;

    public static final int wst = 2131233278;

    public static final int wsu = 2131233279;

    public static final int wsv = 2131233280;

    public static final int wsw = 2131233281;

    public static final int wsx = 2131233282;

    public static final int wsy = 2131233283;

    public static final int wsz = 2131233284;

    public static final int wv0 = 2131233319;

    public static final int wv1 = 2131233320;

    public static final int wv2 = 2131233321;

    public static final int wv3 = 2131233322;

    public static final int wv4 = 2131233323;

    public static final int wv5 = 2131233324;

    public static final int wv6 = 2131233325;

    public static final int wv7 = 2131233326;

    public static final int wv8 = 2131233327;

    public static final int wv9 = 2131233328;

    public static final int wv_ = 2131233329;

    public static final int wva = 2131233330;

    public static final int wvb = 2131233331;

    public static final int wvc = 2131233332;

    public static final int wvd = 2131233333;

    public static final int wve = 2131233334;

    public static final int wvf = 2131233335;

    public static final int wvg = 2131233336;

    public static final int wvh = 2131233337;

    public static final int wvi = 2131233338;

    public static final int wvj = 2131233339;

    public static final int wvk = 2131233340;

    public static final int wvl = 2131233341;

    public static final int wvm = 2131233342;

    public static final int wvn = 2131233343;

    public static final int wvo = 2131233344;

    public static final int wvp = 2131233345;

    public static final int wvq = 2131233346;

    public static final int wvr = 2131233347;

    public static final int wvs = 2131233348;

    public static final int wvt = 2131233349;

    public static final int wvu = 2131233350;

    public static final int wvv = 2131233351;

    public static final int wvw = 2131233352;

    public static final int wvx = 2131233353;

    public static final int wvy = 2131233354;

    public static final int wvz = 2131233355;

    public static final int ww0 = 2131233356;

    public static final int ww1 = 2131233357;

    public static final int ww2 = 2131233358;

    public static final int ww3 = 2131233359;

    public static final int ww4 = 2131233360;

    public static final int ww5 = 2131233361;

    public static final int ww6 = 2131233362;

    public static final int ww7 = 2131233363;

    public static final int ww8 = 2131233364;

    public static final int ww9 = 2131233365;

    public static final int ww_ = 2131233366;

    public static final int wwa = 2131233367;

    public static final int wwb = 2131233368;

    public static final int wwc = 2131233369;

    public static final int wwd = 2131233370;

    public static final int wwe = 2131233371;

    public static final int wwf = 2131233372;

    public static final int wwg = 2131233373;

    public static final int wwh = 2131233374;

    public static final int wwi = 2131233375;

    public static final int wwj = 2131233376;

    public static final int wwk = 2131233377;

    public static final int wwl = 2131233378;

    public static final int wwm = 2131233379;

    public static final int wwn = 2131233380;

    public static final int wwo = 2131233381;

    public static final int wwp = 2131233382;

    public static final int wwq = 2131233383;

    public static final int wwr = 2131233384;

    public static final int wws = 2131233385;

    public static final int wwt = 2131233386;

    public static final int wwu = 2131233387;

    public static final int wwv = 2131233388;

    public static final int www = 2131233389;

    public static final int wwx = 2131233390;

    public static final int wwy = 2131233391;

    public static final int wwz = 2131233392;

    public static final int wx0 = 2131233393;

    public static final int wx1 = 2131233394;

    public static final int wx2 = 2131233395;

    public static final int wx3 = 2131233396;

    public static final int wx4 = 2131233397;

    public static final int wx5 = 2131233398;

    public static final int wx6 = 2131233399;

    public static final int wx7 = 2131233400;

    public static final int wx8 = 2131233401;

    public static final int wx9 = 2131233402;

    public static final int wx_ = 2131233403;

    public static final int wxa = 2131233404;

    public static final int wxb = 2131233405;

    public static final int wxc = 2131233406;

    public static final int wxd = 2131233407;

    public static final int wxe = 2131233408;

    public static final int wxf = 2131233409;

    public static final int wxg = 2131233410;

    public static final int wxh = 2131233411;

    public static final int wxi = 2131233412;

    public static final int wxj = 2131233413;

    public static final int wxk = 2131233414;

    public static final int wxl = 2131233415;

    public static final int wxm = 2131233416;

    public static final int wxn = 2131233417;

    public static final int wxo = 2131233418;

    public static final int wxp = 2131233419;

    public static final int wxq = 2131233420;

    public static final int wxr = 2131233421;

    public static final int wxs = 2131233422;

    public static final int wxt = 2131233423;

    public static final int wxu = 2131233424;

    public static final int wxv = 2131233425;

    public static final int wxw = 2131233426;

    public static final int wxx = 2131233427;

    public static final int wxy = 2131233428;

    public static final int wxz = 2131233429;

    public static final int wy0 = 2131233430;

    public static final int wy1 = 2131233431;

    public static final int wy2 = 2131233432;

    public static final int wy3 = 2131233433;

    public static final int wy4 = 2131233434;

    public static final int wy5 = 2131233435;

    public static final int wy6 = 2131233436;

    public static final int wy7 = 2131233437;

    public static final int wy8 = 2131233438;

    public static final int wy9 = 2131233439;

    public static final int wy_ = 2131233440;

    public static final int wya = 2131233441;

    public static final int wyb = 2131233442;

    public static final int wyc = 2131233443;

    public static final int wyd = 2131233444;

    public static final int wye = 2131233445;

    public static final int wyf = 2131233446;

    public static final int wyg = 2131233447;

    public static final int wyh = 2131233448;

    public static final int wyi = 2131233449;

    public static final int wyj = 2131233450;

    public static final int wyk = 2131233451;

    public static final int wyl = 2131233452;

    public static final int wym = 2131233453;

    public static final int wyn = 2131233454;

    public static final int wyo = 2131233455;

    public static final int wyp = 2131233456;

    public static final int wyq = 2131233457;

    public static final int wyr = 2131233458;

    public static final int wys = 2131233459;

    public static final int wyt = 2131233460;

    public static final int wyu = 2131233461;

    public static final int wyv = 2131233462;

    public static final int wyw = 2131233463;

    public static final int wyx = 2131233464;

    public static final int wyy = 2131233465;

    public static final int wyz = 2131233466;

    public static final int wz0 = 2131233467;

    public static final int wz1 = 2131233468;

    public static final int wz2 = 2131233469;

    public static final int wz3 = 2131233470;

    public static final int wz4 = 2131233471;

    public static final int wz5 = 2131233472;

    public static final int wz6 = 2131233473;

    public static final int wz7 = 2131233474;

    public static final int wz8 = 2131233475;

    public static final int wz9 = 2131233476;

    public static final int wz_ = 2131233477;

    public static final int wza = 2131233478;

    public static final int wzb = 2131233479;

    public static final int wzc = 2131233480;

    public static final int wzd = 2131233481;

    public static final int wze = 2131233482;

    public static final int wzf = 2131233483;

    public static final int wzg = 2131233484;

    public static final int wzh = 2131233485;

    public static final int wzi = 2131233486;

    public static final int wzj = 2131233487;

    public static final int wzk = 2131233488;

    public static final int wzl = 2131233489;

    public static final int wzm = 2131233490;

    public static final int wzn = 2131233491;

    public static final int wzo = 2131233492;

    public static final int wzp = 2131233493;

    public static final int wzq = 2131233494;

    public static final int wzr = 2131233495;

    public static final int wzs = 2131233496;

    public static final int wzt = 2131233497;

    public static final int wzu = 2131233498;

    public static final int wzv = 2131233499;

    public static final int wzw = 2131233500;

    public static final int wzx = 2131233501;

    public static final int wzy = 2131233502;

    public static final int wzz = 2131233503;
  }

  public static final class font {
    private font() {}

    public static final int din_condensed_bold = 2131296258;

    public static final int han_yi_cu_yuan_jian = 2131296259;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int r30 = 2131689473;

    public static final int r31 = 2131689474;

    public static final int r32 = 2131689475;

    public static final int r33 = 2131689476;

    public static final int r34 = 2131689477;

    public static final int r35 = 2131689478;

    public static final int r36 = 2131689479;

    public static final int r37 = 2131689480;

    public static final int r38 = 2131689481;

    public static final int r39 = 2131689482;

    public static final int r3_ = 2131689483;

    public static final int r3a = 2131689484;

    public static final int r3b = 2131689485;

    public static final int r3c = 2131689486;

    public static final int r3d = 2131689487;

    public static final int r3e = 2131689488;

    public static final int r3f = 2131689489;

    public static final int r3g = 2131689490;

    public static final int r3h = 2131689491;

    public static final int r3i = 2131689492;

    public static final int r3j = 2131689493;

    public static final int r3k = 2131689494;

    public static final int r3l = 2131689495;

    public static final int r3m = 2131689496;

    public static final int r3n = 2131689497;

    public static final int r3o = 2131689498;

    public static final int r3p = 2131689499;

    public static final int r3q = 2131689500;

    public static final int r3r = 2131689501;

    public static final int r3s = 2131689502;

    public static final int r3t = 2131689503;

    public static final int r3u = 2131689504;

    public static final int r3v = 2131689505;

    public static final int r3w = 2131689506;

    public static final int r3x = 2131689507;

    public static final int r3y = 2131689508;

    public static final int r3z = 2131689509;

    public static final int rc0 = 2131689510;

    public static final int rc1 = 2131689511;

    public static final int rc2 = 2131689512;

    public static final int rc3 = 2131689513;

    public static final int rc4 = 2131689514;

    public static final int rc5 = 2131689515;

    public static final int rc6 = 2131689516;

    public static final int rc7 = 2131689517;

    public static final int rc8 = 2131689518;

    public static final int rc9 = 2131689519;

    public static final int rc_ = 2131689520;

    public static final int rca = 2131689521;

    public static final int rcb = 2131689522;

    public static final int rcc = 2131689523;

    public static final int rcd = 2131689524;

    public static final int rce = 2131689525;

    public static final int rcf = 2131689526;

    public static final int rcg = 2131689527;

    public static final int rch = 2131689528;

    public static final int rci = 2131689529;

    public static final int rcj = 2131689530;

    public static final int rck = 2131689531;

    public static final int rcl = 2131689532;

    public static final int rcm = 2131689533;

    public static final int rcn = 2131689534;

    public static final int rco = 2131689535;

    public static final int rcp = 2131689536;

    public static final int rcq = 2131689537;

    public static final int rcr = 2131689538;

    public static final int rcs = 2131689539;

    public static final int rct = 2131689540;

    public static final int rcu = 2131689541;

    public static final int rcv = 2131689542;

    public static final int rcw = 2131689543;

    public static final int rcx = 2131689544;

    public static final int rcy = 2131689545;

    public static final int rcz = 2131689546;

    public static final int rd0 = 2131689547;

    public static final int rd1 = 2131689548;

    public static final int rd2 = 2131689549;

    public static final int rd3 = 2131689550;

    public static final int rd4 = 2131689551;

    public static final int rd5 = 2131689552;

    public static final int rd6 = 2131689553;

    public static final int rd7 = 2131689554;

    public static final int rd8 = 2131689555;

    public static final int rd9 = 2131689556;

    public static final int rd_ = 2131689557;

    public static final int rda = 2131689558;

    public static final int rdb = 2131689559;

    public static final int rdc = 2131689560;

    public static final int rdd = 2131689561;

    public static final int rde = 2131689562;

    public static final int rdf = 2131689563;

    public static final int rdg = 2131689564;

    public static final int rdh = 2131689565;

    public static final int rdi = 2131689566;

    public static final int rdj = 2131689567;

    public static final int rdk = 2131689568;

    public static final int rdl = 2131689569;

    public static final int rdm = 2131689570;

    public static final int rdn = 2131689571;

    public static final int rdo = 2131689572;

    public static final int rdp = 2131689573;

    public static final int rdq = 2131689574;

    public static final int rdr = 2131689575;

    public static final int rds = 2131689576;

    public static final int rdt = 2131689577;

    public static final int rdu = 2131689578;

    public static final int rdv = 2131689579;

    public static final int rdw = 2131689580;

    public static final int rdx = 2131689581;

    public static final int rdy = 2131689582;

    public static final int rdz = 2131689583;

    public static final int rf0 = 2131689584;

    public static final int rf1 = 2131689585;

    public static final int rf2 = 2131689586;

    public static final int rf3 = 2131689587;

    public static final int rf4 = 2131689588;

    public static final int rf5 = 2131689589;

    public static final int rf6 = 2131689590;

    public static final int rf7 = 2131689591;

    public static final int rf8 = 2131689592;

    public static final int rf9 = 2131689593;

    public static final int rf_ = 2131689594;

    public static final int rfa = 2131689595;

    public static final int rfb = 2131689596;

    public static final int rfc = 2131689597;

    public static final int rfd = 2131689598;

    public static final int rfe = 2131689599;

    public static final int rff = 2131689600;

    public static final int rfg = 2131689601;

    public static final int rfh = 2131689602;

    public static final int rfi = 2131689603;

    public static final int rfj = 2131689604;

    public static final int rfk = 2131689605;

    public static final int rfl = 2131689606;

    public static final int rfm = 2131689607;

    public static final int rfn = 2131689608;

    public static final int rfo = 2131689609;

    public static final int rfp = 2131689610;

    public static final int rfq = 2131689611;

    public static final int rfr = 2131689612;

    public static final int rfs = 2131689613;

    public static final int rft = 2131689614;

    public static final int rfu = 2131689615;

    public static final int rfv = 2131689616;

    public static final int rfw = 2131689617;

    public static final int rfx = 2131689618;

    public static final int rfy = 2131689619;

    public static final int rfz = 2131689620;

    public static final int rr0 = 2131689621;

    public static final int rr1 = 2131689622;

    public static final int rr2 = 2131689623;

    public static final int rr3 = 2131689624;

    public static final int rr4 = 2131689625;

    public static final int rr5 = 2131689626;

    public static final int rr6 = 2131689627;

    public static final int rr7 = 2131689628;

    public static final int rr8 = 2131689629;

    public static final int rr9 = 2131689630;

    public static final int rr_ = 2131689631;

    public static final int rra = 2131689632;

    public static final int rrb = 2131689633;

    public static final int rrc = 2131689634;

    public static final int rrd = 2131689635;

    public static final int rre = 2131689636;

    public static final int rrf = 2131689637;

    public static final int rrg = 2131689638;

    public static final int rrh = 2131689639;

    public static final int rri = 2131689640;

    public static final int rrj = 2131689641;

    public static final int rrk = 2131689642;

    public static final int rrl = 2131689643;

    public static final int rrm = 2131689644;

    public static final int rrn = 2131689645;

    public static final int rro = 2131689646;

    public static final int rrp = 2131689647;

    public static final int rrq = 2131689648;

    public static final int rrr = 2131689649;

    public static final int rrs = 2131689650;

    public static final int rrt = 2131689651;

    public static final int rru = 2131689652;

    public static final int rrv = 2131689653;

    public static final int rrw = 2131689654;

    public static final int rrx = 2131689655;

    public static final int rry = 2131689656;

    public static final int rrz = 2131689657;

    public static final int rw0 = 2131689658;

    public static final int rw1 = 2131689659;

    public static final int rw2 = 2131689660;

    public static final int rw3 = 2131689661;

    public static final int rw4 = 2131689662;

    public static final int rw5 = 2131689663;

    public static final int rw6 = 2131689664;

    public static final int rw7 = 2131689665;

    public static final int rw8 = 2131689666;

    public static final int rw9 = 2131689667;

    public static final int rw_ = 2131689668;

    public static final int rwa = 2131689669;

    public static final int rwb = 2131689670;

    public static final int rwc = 2131689671;

    public static final int rwd = 2131689672;

    public static final int rwe = 2131689673;

    public static final int rwf = 2131689674;

    public static final int rwg = 2131689675;

    public static final int rwh = 2131689676;

    public static final int rwi = 2131689677;

    public static final int rwj = 2131689678;

    public static final int rwk = 2131689679;

    public static final int rwl = 2131689680;

    public static final int rwm = 2131689681;

    public static final int rwn = 2131689682;

    public static final int rwo = 2131689683;

    public static final int rwp = 2131689684;

    public static final int rwq = 2131689685;

    public static final int rwr = 2131689686;

    public static final int rws = 2131689687;

    public static final int rwt = 2131689688;

    public static final int rwu = 2131689689;

    public static final int rwv = 2131689690;

    public static final int rwx = 2131689691;

    public static final int rwy = 2131689692;

    public static final int rwz = 2131689693;

    public static final int ry2 = 2131689694;

    public static final int ry3 = 2131689695;

    public static final int ry5 = 2131689696;

    public static final int ry8 = 2131689697;

    public static final int ry_ = 2131689699;

    public static final int rya = 2131689700;

    public static final int ryc = 2131689701;

    public static final int ryd = 2131689702;

    public static final int ryf = 2131689703;

    public static final int ryl = 2131689704;

    public static final int ryr = 2131689706;

    public static final int ryw = 2131689707;

    public static final int ryy = 2131689709;
  }

  public static final class raw {
    private raw() {}

    public static final int b_goal_def = 2131820545;

    public static final int baseball = 2131820546;

    public static final int basket_get_score = 2131820547;

    public static final int f_goal_ = 2131820550;

    public static final int f_goal_corners = 2131820551;

    public static final int f_goal_guest = 2131820552;

    public static final int f_goal_host = 2131820553;

    public static final int f_goal_opt1 = 2131820554;

    public static final int f_goal_opt2 = 2131820555;

    public static final int f_goal_opt3 = 2131820556;

    public static final int f_goal_opt4 = 2131820557;

    public static final int f_goal_opt5 = 2131820558;

    public static final int f_goal_redcard = 2131820559;

    public static final int f_redcard = 2131820560;

    public static final int football_get_score_broadcast = 2131820561;

    public static final int football_get_score_default = 2131820562;

    public static final int football_get_score_horn = 2131820563;

    public static final int football_get_score_tum = 2131820564;

    public static final int football_get_score_whistle = 2131820565;

    public static final int football_get_score_win = 2131820566;

    public static final int icon_star = 2131820568;

    public static final int single_node = 2131820570;

    public static final int t_goal_def = 2131820571;

    public static final int tennis = 2131820572;
  }
}
