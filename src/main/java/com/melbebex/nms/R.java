package com.melbebex.nms;

public final class R {

    public static final class attr {

        /**
         * 此资源是自动生成的。
         */

        public static final int click_remove_id = 2130772136;

        /**
         * 此资源是自动生成的。
         */

        public static final int collapsed_height = 2130772120;

        /**
         * 此资源是自动生成的。
         */

        public static final int drag_enabled = 2130772130;

        /**
         * 此资源是自动生成的。
         */

        public static final int drag_handle_id = 2130772134;

        /**
         * 此资源是自动生成的。
         */

        public static final int drag_scroll_start = 2130772121;

        /**
         * 此资源是自动生成的。
         */

        public static final int drag_start_mode = 2130772133;

        /**
         * 此资源是自动生成的。
         */

        public static final int drop_animation_duration = 2130772129;

        /**
         * 此资源是自动生成的。
         */

        public static final int fling_handle_id = 2130772135;

        /**
         * 此资源是自动生成的。
         */

        public static final int float_alpha = 2130772126;

        /**
         * 此资源是自动生成的。
         */

        public static final int float_background_color = 2130772123;

        /**
         * 此资源是自动生成的。
         */

        public static final int max_drag_scroll_speed = 2130772122;

        /**
         * 此资源是自动生成的。
         */

        public static final int remove_animation_duration = 2130772128;

        /**
         * 此资源是自动生成的。
         */

        public static final int remove_enabled = 2130772132;

        /**
         * 此资源是自动生成的。
         */

        public static final int remove_mode = 2130772124;

        /**
         * 此资源是自动生成的。
         */

        public static final int slide_shuffle_speed = 2130772127;

        /**
         * 此资源是自动生成的。
         */

        public static final int sort_enabled = 2130772131;

        /**
         * 此资源是自动生成的。
         */

        public static final int track_drag_sort = 2130772125;

        /**
         * 此资源是自动生成的。
         */

        public static final int use_default_controller = 2130772137;
    }

    public static final class dimen {

        /**
         * 此资源是自动生成的。
         */

        public static final int activity_horizontal_margin = 2131362959;

        /**
         * 此资源是自动生成的。
         */

        public static final int activity_vertical_margin = 2131362960;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp1 = 2131361797;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp10 = 2131361798;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp100 = 2131361799;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp1000 = 2131361800;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp101 = 2131361801;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp102 = 2131361802;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp103 = 2131361803;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp104 = 2131361804;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp105 = 2131361805;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp106 = 2131361806;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp107 = 2131361807;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp108 = 2131361808;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp109 = 2131361809;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp11 = 2131361810;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp110 = 2131361811;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp111 = 2131361812;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp112 = 2131361813;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp113 = 2131361814;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp114 = 2131361815;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp115 = 2131361816;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp116 = 2131361817;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp117 = 2131361818;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp118 = 2131361819;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp119 = 2131361820;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp12 = 2131361821;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp120 = 2131361822;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp121 = 2131361823;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp122 = 2131361824;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp123 = 2131361825;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp124 = 2131361826;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp125 = 2131361827;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp126 = 2131361828;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp127 = 2131361829;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp128 = 2131361830;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp129 = 2131361831;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp13 = 2131361832;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp130 = 2131361833;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp131 = 2131361834;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp132 = 2131361835;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp133 = 2131361836;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp134 = 2131361837;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp135 = 2131361838;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp136 = 2131361839;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp137 = 2131361840;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp138 = 2131361841;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp139 = 2131361842;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp14 = 2131361843;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp140 = 2131361844;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp141 = 2131361845;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp142 = 2131361846;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp143 = 2131361847;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp144 = 2131361848;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp145 = 2131361849;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp146 = 2131361850;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp147 = 2131361851;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp148 = 2131361852;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp149 = 2131361853;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp15 = 2131361854;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp150 = 2131361855;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp151 = 2131361856;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp152 = 2131361857;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp153 = 2131361858;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp154 = 2131361859;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp155 = 2131361860;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp156 = 2131361861;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp157 = 2131361862;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp158 = 2131361863;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp159 = 2131361864;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp16 = 2131361865;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp160 = 2131361866;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp161 = 2131361867;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp162 = 2131361868;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp163 = 2131361869;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp164 = 2131361870;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp165 = 2131361871;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp166 = 2131361872;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp167 = 2131361873;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp168 = 2131361874;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp169 = 2131361875;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp17 = 2131361876;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp170 = 2131361877;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp171 = 2131361878;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp172 = 2131361879;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp173 = 2131361880;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp174 = 2131361881;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp175 = 2131361882;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp176 = 2131361883;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp177 = 2131361884;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp178 = 2131361885;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp179 = 2131361886;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp18 = 2131361887;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp180 = 2131361888;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp181 = 2131361889;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp182 = 2131361890;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp183 = 2131361891;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp184 = 2131361892;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp185 = 2131361893;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp186 = 2131361894;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp187 = 2131361895;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp188 = 2131361896;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp189 = 2131361897;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp19 = 2131361898;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp190 = 2131361899;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp191 = 2131361900;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp192 = 2131361901;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp193 = 2131361902;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp194 = 2131361903;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp195 = 2131361904;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp196 = 2131361905;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp197 = 2131361906;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp198 = 2131361907;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp199 = 2131361908;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp2 = 2131361909;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp20 = 2131361910;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp200 = 2131361911;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp201 = 2131361912;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp202 = 2131361913;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp203 = 2131361914;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp204 = 2131361915;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp205 = 2131361916;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp206 = 2131361917;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp207 = 2131361918;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp208 = 2131361919;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp209 = 2131361920;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp21 = 2131361921;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp210 = 2131361922;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp211 = 2131361923;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp212 = 2131361924;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp213 = 2131361925;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp214 = 2131361926;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp215 = 2131361927;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp216 = 2131361928;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp217 = 2131361929;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp218 = 2131361930;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp219 = 2131361931;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp22 = 2131361932;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp220 = 2131361933;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp221 = 2131361934;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp222 = 2131361935;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp223 = 2131361936;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp224 = 2131361937;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp225 = 2131361938;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp226 = 2131361939;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp227 = 2131361940;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp228 = 2131361941;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp229 = 2131361942;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp23 = 2131361943;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp230 = 2131361944;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp231 = 2131361945;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp232 = 2131361946;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp233 = 2131361947;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp234 = 2131361948;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp235 = 2131361949;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp236 = 2131361950;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp237 = 2131361951;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp238 = 2131361952;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp239 = 2131361953;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp24 = 2131361954;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp240 = 2131361955;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp241 = 2131361956;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp242 = 2131361957;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp243 = 2131361958;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp244 = 2131361959;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp245 = 2131361960;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp246 = 2131361961;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp247 = 2131361962;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp248 = 2131361963;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp249 = 2131361964;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp25 = 2131361965;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp250 = 2131361966;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp251 = 2131361967;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp252 = 2131361968;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp253 = 2131361969;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp254 = 2131361970;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp255 = 2131361971;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp256 = 2131361972;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp257 = 2131361973;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp258 = 2131361974;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp259 = 2131361975;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp26 = 2131361976;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp260 = 2131361977;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp261 = 2131361978;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp262 = 2131361979;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp263 = 2131361980;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp264 = 2131361981;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp265 = 2131361982;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp266 = 2131361983;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp267 = 2131361984;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp268 = 2131361985;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp269 = 2131361986;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp27 = 2131361987;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp270 = 2131361988;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp271 = 2131361989;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp272 = 2131361990;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp273 = 2131361991;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp274 = 2131361992;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp275 = 2131361993;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp276 = 2131361994;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp277 = 2131361995;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp278 = 2131361996;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp279 = 2131361997;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp28 = 2131361998;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp280 = 2131361999;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp281 = 2131362000;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp282 = 2131362001;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp283 = 2131362002;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp284 = 2131362003;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp285 = 2131362004;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp286 = 2131362005;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp287 = 2131362006;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp288 = 2131362007;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp289 = 2131362008;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp29 = 2131362009;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp290 = 2131362010;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp291 = 2131362011;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp292 = 2131362012;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp293 = 2131362013;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp294 = 2131362014;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp295 = 2131362015;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp296 = 2131362016;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp297 = 2131362017;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp298 = 2131362018;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp299 = 2131362019;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp3 = 2131362020;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp30 = 2131362021;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp300 = 2131362022;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp301 = 2131362023;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp302 = 2131362024;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp303 = 2131362025;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp304 = 2131362026;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp305 = 2131362027;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp306 = 2131362028;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp307 = 2131362029;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp308 = 2131362030;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp309 = 2131362031;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp31 = 2131362032;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp310 = 2131362033;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp311 = 2131362034;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp312 = 2131362035;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp313 = 2131362036;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp314 = 2131362037;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp315 = 2131362038;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp316 = 2131362039;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp317 = 2131362040;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp318 = 2131362041;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp319 = 2131362042;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp32 = 2131362043;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp320 = 2131362044;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp321 = 2131362045;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp322 = 2131362046;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp323 = 2131362047;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp324 = 2131362048;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp325 = 2131362049;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp326 = 2131362050;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp327 = 2131362051;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp328 = 2131362052;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp329 = 2131362053;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp33 = 2131362054;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp330 = 2131362055;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp331 = 2131362056;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp332 = 2131362057;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp333 = 2131362058;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp334 = 2131362059;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp335 = 2131362060;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp336 = 2131362061;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp337 = 2131362062;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp338 = 2131362063;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp339 = 2131362064;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp34 = 2131362065;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp340 = 2131362066;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp341 = 2131362067;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp342 = 2131362068;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp343 = 2131362069;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp344 = 2131362070;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp345 = 2131362071;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp346 = 2131362072;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp347 = 2131362073;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp348 = 2131362074;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp349 = 2131362075;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp35 = 2131362076;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp350 = 2131362077;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp351 = 2131362078;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp352 = 2131362079;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp353 = 2131362080;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp354 = 2131362081;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp355 = 2131362082;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp356 = 2131362083;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp357 = 2131362084;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp358 = 2131362085;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp359 = 2131362086;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp36 = 2131362087;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp360 = 2131362088;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp361 = 2131362089;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp362 = 2131362090;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp363 = 2131362091;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp364 = 2131362092;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp365 = 2131362093;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp366 = 2131362094;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp367 = 2131362095;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp368 = 2131362096;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp369 = 2131362097;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp37 = 2131362098;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp370 = 2131362099;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp371 = 2131362100;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp372 = 2131362101;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp373 = 2131362102;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp374 = 2131362103;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp375 = 2131362104;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp376 = 2131362105;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp377 = 2131362106;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp378 = 2131362107;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp379 = 2131362108;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp38 = 2131362109;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp380 = 2131362110;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp381 = 2131362111;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp382 = 2131362112;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp383 = 2131362113;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp384 = 2131362114;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp385 = 2131362115;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp386 = 2131362116;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp387 = 2131362117;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp388 = 2131362118;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp389 = 2131362119;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp39 = 2131362120;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp390 = 2131362121;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp391 = 2131362122;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp392 = 2131362123;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp393 = 2131362124;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp394 = 2131362125;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp395 = 2131362126;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp396 = 2131362127;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp397 = 2131362128;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp398 = 2131362129;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp399 = 2131362130;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp4 = 2131362131;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp40 = 2131362132;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp400 = 2131362133;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp401 = 2131362134;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp402 = 2131362135;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp403 = 2131362136;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp404 = 2131362137;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp405 = 2131362138;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp406 = 2131362139;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp407 = 2131362140;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp408 = 2131362141;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp409 = 2131362142;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp41 = 2131362143;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp410 = 2131362144;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp411 = 2131362145;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp412 = 2131362146;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp413 = 2131362147;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp414 = 2131362148;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp415 = 2131362149;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp416 = 2131362150;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp417 = 2131362151;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp418 = 2131362152;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp419 = 2131362153;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp42 = 2131362154;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp420 = 2131362155;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp421 = 2131362156;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp422 = 2131362157;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp423 = 2131362158;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp424 = 2131362159;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp425 = 2131362160;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp426 = 2131362161;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp427 = 2131362162;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp428 = 2131362163;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp429 = 2131362164;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp43 = 2131362165;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp430 = 2131362166;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp431 = 2131362167;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp432 = 2131362168;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp433 = 2131362169;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp434 = 2131362170;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp435 = 2131362171;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp436 = 2131362172;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp437 = 2131362173;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp438 = 2131362174;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp439 = 2131362175;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp44 = 2131362176;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp440 = 2131362177;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp441 = 2131362178;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp442 = 2131362179;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp443 = 2131362180;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp444 = 2131362181;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp445 = 2131362182;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp446 = 2131362183;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp447 = 2131362184;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp448 = 2131362185;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp449 = 2131362186;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp45 = 2131362187;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp450 = 2131362188;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp451 = 2131362189;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp452 = 2131362190;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp453 = 2131362191;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp454 = 2131362192;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp455 = 2131362193;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp456 = 2131362194;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp457 = 2131362195;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp458 = 2131362196;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp459 = 2131362197;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp46 = 2131362198;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp460 = 2131362199;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp461 = 2131362200;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp462 = 2131362201;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp463 = 2131362202;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp464 = 2131362203;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp465 = 2131362204;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp466 = 2131362205;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp467 = 2131362206;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp468 = 2131362207;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp469 = 2131362208;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp47 = 2131362209;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp470 = 2131362210;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp471 = 2131362211;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp472 = 2131362212;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp473 = 2131362213;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp474 = 2131362214;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp475 = 2131362215;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp476 = 2131362216;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp477 = 2131362217;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp478 = 2131362218;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp479 = 2131362219;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp48 = 2131362220;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp480 = 2131362221;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp481 = 2131362222;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp482 = 2131362223;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp483 = 2131362224;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp484 = 2131362225;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp485 = 2131362226;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp486 = 2131362227;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp487 = 2131362228;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp488 = 2131362229;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp489 = 2131362230;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp49 = 2131362231;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp490 = 2131362232;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp491 = 2131362233;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp492 = 2131362234;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp493 = 2131362235;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp494 = 2131362236;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp495 = 2131362237;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp496 = 2131362238;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp497 = 2131362239;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp498 = 2131362240;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp499 = 2131362241;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp5 = 2131362242;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp50 = 2131362243;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp500 = 2131362244;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp501 = 2131362245;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp502 = 2131362246;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp503 = 2131362247;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp504 = 2131362248;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp505 = 2131362249;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp506 = 2131362250;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp507 = 2131362251;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp508 = 2131362252;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp509 = 2131362253;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp51 = 2131362254;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp510 = 2131362255;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp511 = 2131362256;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp512 = 2131362257;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp513 = 2131362258;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp514 = 2131362259;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp515 = 2131362260;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp516 = 2131362261;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp517 = 2131362262;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp518 = 2131362263;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp519 = 2131362264;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp52 = 2131362265;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp520 = 2131362266;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp521 = 2131362267;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp522 = 2131362268;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp523 = 2131362269;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp524 = 2131362270;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp525 = 2131362271;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp526 = 2131362272;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp527 = 2131362273;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp528 = 2131362274;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp529 = 2131362275;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp53 = 2131362276;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp530 = 2131362277;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp531 = 2131362278;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp532 = 2131362279;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp533 = 2131362280;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp534 = 2131362281;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp535 = 2131362282;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp536 = 2131362283;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp537 = 2131362284;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp538 = 2131362285;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp539 = 2131362286;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp54 = 2131362287;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp540 = 2131362288;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp541 = 2131362289;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp542 = 2131362290;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp543 = 2131362291;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp544 = 2131362292;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp545 = 2131362293;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp546 = 2131362294;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp547 = 2131362295;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp548 = 2131362296;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp549 = 2131362297;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp55 = 2131362298;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp550 = 2131362299;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp551 = 2131362300;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp552 = 2131362301;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp553 = 2131362302;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp554 = 2131362303;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp555 = 2131362304;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp556 = 2131362305;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp557 = 2131362306;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp558 = 2131362307;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp559 = 2131362308;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp56 = 2131362309;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp560 = 2131362310;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp561 = 2131362311;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp562 = 2131362312;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp563 = 2131362313;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp564 = 2131362314;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp565 = 2131362315;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp566 = 2131362316;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp567 = 2131362317;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp568 = 2131362318;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp569 = 2131362319;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp57 = 2131362320;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp570 = 2131362321;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp571 = 2131362322;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp572 = 2131362323;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp573 = 2131362324;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp574 = 2131362325;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp575 = 2131362326;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp576 = 2131362327;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp577 = 2131362328;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp578 = 2131362329;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp579 = 2131362330;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp58 = 2131362331;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp580 = 2131362332;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp581 = 2131362333;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp582 = 2131362334;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp583 = 2131362335;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp584 = 2131362336;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp585 = 2131362337;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp586 = 2131362338;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp587 = 2131362339;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp588 = 2131362340;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp589 = 2131362341;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp59 = 2131362342;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp590 = 2131362343;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp591 = 2131362344;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp592 = 2131362345;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp593 = 2131362346;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp594 = 2131362347;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp595 = 2131362348;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp596 = 2131362349;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp597 = 2131362350;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp598 = 2131362351;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp599 = 2131362352;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp6 = 2131362353;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp60 = 2131362354;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp600 = 2131362355;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp601 = 2131362356;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp602 = 2131362357;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp603 = 2131362358;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp604 = 2131362359;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp605 = 2131362360;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp606 = 2131362361;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp607 = 2131362362;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp608 = 2131362363;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp609 = 2131362364;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp61 = 2131362365;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp610 = 2131362366;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp611 = 2131362367;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp612 = 2131362368;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp613 = 2131362369;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp614 = 2131362370;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp615 = 2131362371;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp616 = 2131362372;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp617 = 2131362373;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp618 = 2131362374;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp619 = 2131362375;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp62 = 2131362376;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp620 = 2131362377;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp621 = 2131362378;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp622 = 2131362379;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp623 = 2131362380;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp624 = 2131362381;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp625 = 2131362382;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp626 = 2131362383;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp627 = 2131362384;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp628 = 2131362385;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp629 = 2131362386;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp63 = 2131362387;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp630 = 2131362388;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp631 = 2131362389;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp632 = 2131362390;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp633 = 2131362391;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp634 = 2131362392;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp635 = 2131362393;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp636 = 2131362394;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp637 = 2131362395;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp638 = 2131362396;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp639 = 2131362397;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp64 = 2131362398;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp640 = 2131362399;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp641 = 2131362400;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp642 = 2131362401;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp643 = 2131362402;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp644 = 2131362403;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp645 = 2131362404;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp646 = 2131362405;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp647 = 2131362406;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp648 = 2131362407;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp649 = 2131362408;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp65 = 2131362409;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp650 = 2131362410;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp651 = 2131362411;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp652 = 2131362412;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp653 = 2131362413;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp654 = 2131362414;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp655 = 2131362415;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp656 = 2131362416;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp657 = 2131362417;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp658 = 2131362418;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp659 = 2131362419;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp66 = 2131362420;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp660 = 2131362421;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp661 = 2131362422;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp662 = 2131362423;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp663 = 2131362424;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp664 = 2131362425;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp665 = 2131362426;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp666 = 2131362427;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp667 = 2131362428;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp668 = 2131362429;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp669 = 2131362430;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp67 = 2131362431;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp670 = 2131362432;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp671 = 2131362433;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp672 = 2131362434;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp673 = 2131362435;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp674 = 2131362436;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp675 = 2131362437;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp676 = 2131362438;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp677 = 2131362439;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp678 = 2131362440;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp679 = 2131362441;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp68 = 2131362442;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp680 = 2131362443;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp681 = 2131362444;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp682 = 2131362445;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp683 = 2131362446;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp684 = 2131362447;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp685 = 2131362448;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp686 = 2131362449;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp687 = 2131362450;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp688 = 2131362451;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp689 = 2131362452;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp69 = 2131362453;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp690 = 2131362454;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp691 = 2131362455;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp692 = 2131362456;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp693 = 2131362457;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp694 = 2131362458;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp695 = 2131362459;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp696 = 2131362460;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp697 = 2131362461;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp698 = 2131362462;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp699 = 2131362463;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp7 = 2131362464;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp70 = 2131362465;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp700 = 2131362466;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp701 = 2131362467;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp702 = 2131362468;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp703 = 2131362469;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp704 = 2131362470;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp705 = 2131362471;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp706 = 2131362472;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp707 = 2131362473;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp708 = 2131362474;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp709 = 2131362475;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp71 = 2131362476;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp710 = 2131362477;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp711 = 2131362478;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp712 = 2131362479;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp713 = 2131362480;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp714 = 2131362481;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp715 = 2131362482;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp716 = 2131362483;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp717 = 2131362484;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp718 = 2131362485;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp719 = 2131362486;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp72 = 2131362487;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp720 = 2131362488;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp721 = 2131362489;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp722 = 2131362490;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp723 = 2131362491;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp724 = 2131362492;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp725 = 2131362493;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp726 = 2131362494;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp727 = 2131362495;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp728 = 2131362496;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp729 = 2131362497;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp73 = 2131362498;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp730 = 2131362499;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp731 = 2131362500;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp732 = 2131362501;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp733 = 2131362502;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp734 = 2131362503;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp735 = 2131362504;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp736 = 2131362505;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp737 = 2131362506;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp738 = 2131362507;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp739 = 2131362508;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp74 = 2131362509;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp740 = 2131362510;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp741 = 2131362511;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp742 = 2131362512;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp743 = 2131362513;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp744 = 2131362514;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp745 = 2131362515;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp746 = 2131362516;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp747 = 2131362517;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp748 = 2131362518;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp749 = 2131362519;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp75 = 2131362520;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp750 = 2131362521;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp751 = 2131362522;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp752 = 2131362523;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp753 = 2131362524;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp754 = 2131362525;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp755 = 2131362526;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp756 = 2131362527;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp757 = 2131362528;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp758 = 2131362529;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp759 = 2131362530;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp76 = 2131362531;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp760 = 2131362532;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp761 = 2131362533;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp762 = 2131362534;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp763 = 2131362535;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp764 = 2131362536;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp765 = 2131362537;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp766 = 2131362538;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp767 = 2131362539;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp768 = 2131362540;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp769 = 2131362541;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp77 = 2131362542;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp770 = 2131362543;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp771 = 2131362544;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp772 = 2131362545;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp773 = 2131362546;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp774 = 2131362547;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp775 = 2131362548;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp776 = 2131362549;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp777 = 2131362550;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp778 = 2131362551;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp779 = 2131362552;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp78 = 2131362553;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp780 = 2131362554;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp781 = 2131362555;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp782 = 2131362556;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp783 = 2131362557;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp784 = 2131362558;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp785 = 2131362559;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp786 = 2131362560;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp787 = 2131362561;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp788 = 2131362562;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp789 = 2131362563;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp79 = 2131362564;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp790 = 2131362565;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp791 = 2131362566;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp792 = 2131362567;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp793 = 2131362568;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp794 = 2131362569;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp795 = 2131362570;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp796 = 2131362571;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp797 = 2131362572;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp798 = 2131362573;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp799 = 2131362574;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp8 = 2131362575;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp80 = 2131362576;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp800 = 2131362577;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp801 = 2131362578;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp802 = 2131362579;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp803 = 2131362580;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp804 = 2131362581;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp805 = 2131362582;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp806 = 2131362583;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp807 = 2131362584;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp808 = 2131362585;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp809 = 2131362586;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp81 = 2131362587;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp810 = 2131362588;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp811 = 2131362589;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp812 = 2131362590;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp813 = 2131362591;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp814 = 2131362592;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp815 = 2131362593;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp816 = 2131362594;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp817 = 2131362595;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp818 = 2131362596;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp819 = 2131362597;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp82 = 2131362598;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp820 = 2131362599;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp821 = 2131362600;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp822 = 2131362601;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp823 = 2131362602;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp824 = 2131362603;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp825 = 2131362604;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp826 = 2131362605;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp827 = 2131362606;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp828 = 2131362607;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp829 = 2131362608;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp83 = 2131362609;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp830 = 2131362610;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp831 = 2131362611;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp832 = 2131362612;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp833 = 2131362613;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp834 = 2131362614;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp835 = 2131362615;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp836 = 2131362616;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp837 = 2131362617;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp838 = 2131362618;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp839 = 2131362619;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp84 = 2131362620;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp840 = 2131362621;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp841 = 2131362622;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp842 = 2131362623;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp843 = 2131362624;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp844 = 2131362625;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp845 = 2131362626;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp846 = 2131362627;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp847 = 2131362628;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp848 = 2131362629;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp849 = 2131362630;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp85 = 2131362631;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp850 = 2131362632;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp851 = 2131362633;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp852 = 2131362634;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp853 = 2131362635;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp854 = 2131362636;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp855 = 2131362637;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp856 = 2131362638;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp857 = 2131362639;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp858 = 2131362640;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp859 = 2131362641;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp86 = 2131362642;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp860 = 2131362643;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp861 = 2131362644;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp862 = 2131362645;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp863 = 2131362646;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp864 = 2131362647;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp865 = 2131362648;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp866 = 2131362649;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp867 = 2131362650;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp868 = 2131362651;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp869 = 2131362652;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp87 = 2131362653;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp870 = 2131362654;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp871 = 2131362655;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp872 = 2131362656;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp873 = 2131362657;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp874 = 2131362658;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp875 = 2131362659;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp876 = 2131362660;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp877 = 2131362661;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp878 = 2131362662;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp879 = 2131362663;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp88 = 2131362664;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp880 = 2131362665;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp881 = 2131362666;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp882 = 2131362667;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp883 = 2131362668;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp884 = 2131362669;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp885 = 2131362670;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp886 = 2131362671;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp887 = 2131362672;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp888 = 2131362673;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp889 = 2131362674;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp89 = 2131362675;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp890 = 2131362676;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp891 = 2131362677;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp892 = 2131362678;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp893 = 2131362679;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp894 = 2131362680;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp895 = 2131362681;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp896 = 2131362682;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp897 = 2131362683;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp898 = 2131362684;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp899 = 2131362685;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp9 = 2131362686;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp90 = 2131362687;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp900 = 2131362688;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp901 = 2131362689;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp902 = 2131362690;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp903 = 2131362691;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp904 = 2131362692;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp905 = 2131362693;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp906 = 2131362694;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp907 = 2131362695;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp908 = 2131362696;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp909 = 2131362697;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp91 = 2131362698;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp910 = 2131362699;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp911 = 2131362700;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp912 = 2131362701;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp913 = 2131362702;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp914 = 2131362703;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp915 = 2131362704;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp916 = 2131362705;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp917 = 2131362706;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp918 = 2131362707;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp919 = 2131362708;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp92 = 2131362709;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp920 = 2131362710;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp921 = 2131362711;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp922 = 2131362712;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp923 = 2131362713;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp924 = 2131362714;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp925 = 2131362715;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp926 = 2131362716;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp927 = 2131362717;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp928 = 2131362718;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp929 = 2131362719;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp93 = 2131362720;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp930 = 2131362721;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp931 = 2131362722;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp932 = 2131362723;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp933 = 2131362724;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp934 = 2131362725;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp935 = 2131362726;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp936 = 2131362727;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp937 = 2131362728;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp938 = 2131362729;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp939 = 2131362730;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp94 = 2131362731;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp940 = 2131362732;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp941 = 2131362733;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp942 = 2131362734;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp943 = 2131362735;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp944 = 2131362736;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp945 = 2131362737;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp946 = 2131362738;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp947 = 2131362739;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp948 = 2131362740;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp949 = 2131362741;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp95 = 2131362742;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp950 = 2131362743;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp951 = 2131362744;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp952 = 2131362745;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp953 = 2131362746;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp954 = 2131362747;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp955 = 2131362748;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp956 = 2131362749;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp957 = 2131362750;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp958 = 2131362751;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp959 = 2131362752;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp96 = 2131362753;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp960 = 2131362754;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp961 = 2131362755;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp962 = 2131362756;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp963 = 2131362757;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp964 = 2131362758;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp965 = 2131362759;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp966 = 2131362760;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp967 = 2131362761;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp968 = 2131362762;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp969 = 2131362763;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp97 = 2131362764;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp970 = 2131362765;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp971 = 2131362766;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp972 = 2131362767;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp973 = 2131362768;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp974 = 2131362769;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp975 = 2131362770;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp976 = 2131362771;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp977 = 2131362772;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp978 = 2131362773;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp979 = 2131362774;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp98 = 2131362775;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp980 = 2131362776;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp981 = 2131362777;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp982 = 2131362778;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp983 = 2131362779;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp984 = 2131362780;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp985 = 2131362781;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp986 = 2131362782;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp987 = 2131362783;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp988 = 2131362784;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp989 = 2131362785;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp99 = 2131362786;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp990 = 2131362787;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp991 = 2131362788;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp992 = 2131362789;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp993 = 2131362790;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp994 = 2131362791;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp995 = 2131362792;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp996 = 2131362793;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp997 = 2131362794;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp998 = 2131362795;

        /**
         * 此资源是自动生成的。
         */

        public static final int dp999 = 2131362796;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp1 = 2131362797;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp10 = 2131362798;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp100 = 2131362799;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp11 = 2131362800;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp12 = 2131362801;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp13 = 2131362802;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp14 = 2131362803;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp15 = 2131362804;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp16 = 2131362805;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp17 = 2131362806;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp18 = 2131362807;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp19 = 2131362808;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp2 = 2131362809;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp20 = 2131362810;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp21 = 2131362811;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp22 = 2131362812;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp23 = 2131362813;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp24 = 2131362814;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp25 = 2131362815;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp26 = 2131362816;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp27 = 2131362817;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp28 = 2131362818;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp29 = 2131362819;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp3 = 2131362820;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp30 = 2131362821;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp31 = 2131362822;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp32 = 2131362823;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp33 = 2131362824;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp34 = 2131362825;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp35 = 2131362826;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp36 = 2131362827;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp37 = 2131362828;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp38 = 2131362829;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp39 = 2131362830;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp4 = 2131362831;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp40 = 2131362832;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp41 = 2131362833;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp42 = 2131362834;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp43 = 2131362835;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp44 = 2131362836;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp45 = 2131362837;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp46 = 2131362838;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp47 = 2131362839;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp48 = 2131362840;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp49 = 2131362841;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp5 = 2131362842;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp50 = 2131362843;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp51 = 2131362844;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp52 = 2131362845;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp53 = 2131362846;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp54 = 2131362847;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp55 = 2131362848;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp56 = 2131362849;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp57 = 2131362850;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp58 = 2131362851;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp59 = 2131362852;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp6 = 2131362853;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp60 = 2131362854;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp61 = 2131362855;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp62 = 2131362856;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp63 = 2131362857;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp64 = 2131362858;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp65 = 2131362859;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp66 = 2131362860;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp67 = 2131362861;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp68 = 2131362862;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp69 = 2131362863;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp7 = 2131362864;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp70 = 2131362865;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp71 = 2131362866;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp72 = 2131362867;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp73 = 2131362868;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp74 = 2131362869;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp75 = 2131362870;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp76 = 2131362871;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp77 = 2131362872;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp78 = 2131362873;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp79 = 2131362874;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp8 = 2131362875;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp80 = 2131362876;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp81 = 2131362877;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp82 = 2131362878;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp83 = 2131362879;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp84 = 2131362880;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp85 = 2131362881;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp86 = 2131362882;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp87 = 2131362883;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp88 = 2131362884;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp89 = 2131362885;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp9 = 2131362886;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp90 = 2131362887;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp91 = 2131362888;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp92 = 2131362889;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp93 = 2131362890;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp94 = 2131362891;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp95 = 2131362892;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp96 = 2131362893;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp97 = 2131362894;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp98 = 2131362895;

        /**
         * 此资源是自动生成的。
         */

        public static final int sp99 = 2131362896;
    }

    public static final class color {

        /**
         * 此资源是自动生成的。
         */

        public static final int color_dialog_style_window = 2131623956;

        /**
         * 此资源是自动生成的。
         */

        public static final int color_msg_background = 2131623957;

        /**
         * 此资源是自动生成的。
         */

        public static final int color_msg_orange = 2131623958;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_background_tg = 2131623990;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_driver_radio_bg = 2131624030;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_possible_result_points = 2131623991;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_result_view = 2131623992;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_viewfinder_frame = 2131623993;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_viewfinder_laser = 2131623994;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_viewfinder_mask = 2131623995;
    }

    public static final class drawable {

        /**
         * 此资源是自动生成的。
         */

        public static final int app_icon = 2130837579;

        /**
         * 此资源是自动生成的。
         */

        public static final int drawable_notification_icon = 2130837743;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_additional_bg = 2130837667;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_air_bubbles = 2130837668;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_air_bubbles_2 = 2130837669;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_arrow = 2130837670;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_arrow_fold = 2130837671;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_arrow_up = 2130837672;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_attention = 2130837673;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_bg_corner = 2130837674;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_bottom_add = 2130837675;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_bottom_keyboard = 2130837676;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_bottom_mood = 2130837677;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_box1 = 2130837678;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_box2 = 2130837679;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_btn_orange_bg = 2130837680;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_btn_red_bg = 2130837681;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_button_center_orange_bg = 2130837682;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_contact_group_item_arrow1 = 2130837683;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_contact_group_item_arrow2 = 2130837684;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_cycle_dot = 2130837685;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_cycle_dot_light = 2130837686;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_default_pic = 2130837687;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_default_user_icon = 2130837688;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_driver_radio_bg = 2130837689;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_driver_radio_right_bg = 2130837690;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_earth_1 = 2130837691;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_earth_2 = 2130837692;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_earth_3 = 2130837693;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_earth_4 = 2130837694;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_group_icon = 2130837695;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_icon_input_right = 2130837696;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_icon_input_wrong = 2130837697;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_img_progress = 2130837698;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_loading_anim = 2130837699;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_loading_progress = 2130837700;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nav_icon_back = 2130837701;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nav_msg_bg = 2130837702;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nav_msg_input = 2130837703;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nav_orange_left = 2130837704;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nav_orange_right = 2130837705;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nav_pop_bg = 2130837706;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nav_pro_bar = 2130837707;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nav_white_left = 2130837708;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nav_white_right = 2130837709;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nms_bottom_add = 2130837710;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nms_bottom_camera = 2130837711;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_nms_bottom_images = 2130837712;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_notification_icon = 2130837713;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_number_1 = 2130837714;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_scan_frame = 2130837715;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_scan_line = 2130837716;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_scan_mask = 2130837717;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_search_bg = 2130837718;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_search_logo = 2130837719;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_tick_3 = 2130837720;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_topbar_arrow = 2130837721;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_ui_elements_arrow = 2130837722;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_yes = 2130837723;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_yes_ng = 2130837724;

        /**
         * 此资源是自动生成的。
         */

        public static final int progress = 2130837737;
    }

    public static final class id {

        /**
         * 此资源是自动生成的。
         */

        public static final int chat_message_bitmap = 2131689476;

        /**
         * 此资源是自动生成的。
         */

        public static final int chat_message_id = 2131689477;

        /**
         * 此资源是自动生成的。
         */

        public static final int childPosition = 2131689478;

        /**
         * 此资源是自动生成的。
         */

        public static final int clickRemove = 2131689519;

        /**
         * 此资源是自动生成的。
         */

        public static final int contact_child_item = 2131689479;

        /**
         * 此资源是自动生成的。
         */

        public static final int contact_group_item = 2131689480;

        /**
         * 此资源是自动生成的。
         */

        public static final int contact_item_data = 2131689481;

        /**
         * 此资源是自动生成的。
         */

        public static final int flingRemove = 2131689520;

        /**
         * 此资源是自动生成的。
         */

        public static final int groupPosition = 2131689482;

        /**
         * 此资源是自动生成的。
         */

        public static final int head_contentLayout = 2131689644;

        /**
         * 此资源是自动生成的。
         */

        public static final int head_progressBar = 2131689645;

        /**
         * 此资源是自动生成的。
         */

        public static final int lv_remind = 2131689653;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_auto_focus = 2131689484;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_decode = 2131689485;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_decode_failed = 2131689486;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_decode_succeeded = 2131689487;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_encode_failed = 2131689488;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_encode_succeeded = 2131689489;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_launch_product_query = 2131689490;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_quit = 2131689491;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_restart_preview = 2131689492;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_return_scan_result = 2131689493;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_search_book_contents_failed = 2131689494;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_search_book_contents_succeeded = 2131689495;

        /**
         * 此资源是自动生成的。
         */

        public static final int notification_logo = 2131689646;

        /**
         * 此资源是自动生成的。
         */

        public static final int notification_message_text = 2131689649;

        /**
         * 此资源是自动生成的。
         */

        public static final int notification_message_time = 2131689648;

        /**
         * 此资源是自动生成的。
         */

        public static final int notification_message_titler = 2131689647;

        /**
         * 此资源是自动生成的。
         */

        public static final int onDown = 2131689521;

        /**
         * 此资源是自动生成的。
         */

        public static final int onLongPress = 2131689522;

        /**
         * 此资源是自动生成的。
         */

        public static final int onMove = 2131689523;

        /**
         * 此资源是自动生成的。
         */

        public static final int tv_content = 2131689652;

        /**
         * 此资源是自动生成的。
         */

        public static final int tv_copy = 2131689650;

        /**
         * 此资源是自动生成的。
         */

        public static final int tv_time = 2131689651;

        /**
         * 此资源是自动生成的。
         */

        public static final int tv_user_id = 2131689500;
    }

    public static final class layout {

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_listviewhead = 2130968613;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_notification_message = 2130968614;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_pop_msg_content = 2130968615;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_remind_list_item = 2130968616;

        /**
         * 此资源是自动生成的。
         */

        public static final int msg_remind_list_view = 2130968617;
    }

    public static final class string {

        /**
         * 此资源是自动生成的。
         */

        public static final int action_settings = 2131230758;

        /**
         * 此资源是自动生成的。
         */

        public static final int app_name = 2131230759;

        /**
         * 此资源是自动生成的。
         */

        public static final int app_name_en = 2131230760;

        /**
         * 此资源是自动生成的。
         */

        public static final int capture_activity_camera_permission = 2131230761;

        /**
         * 此资源是自动生成的。
         */

        public static final int friend_group_delete_msg = 2131230785;

        /**
         * 此资源是自动生成的。
         */

        public static final int hello_world = 2131230787;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_error_input = 2131230790;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_group_name = 2131230791;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_input_not_null = 2131230792;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_msg_btn_detail = 2131230793;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_msg_refresh_load_hint = 2131230794;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_msg_refresh_pull_hint = 2131230795;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_msg_refresh_release_hint = 2131230796;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_not_find = 2131230797;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_notification_remind_content = 2131230798;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_notification_titler = 2131230799;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_notification_todo_content = 2131230800;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_progress = 2131230801;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_progress_add = 2131230802;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_progress_default = 2131230803;

        /**
         * 此资源是自动生成的。
         */

        public static final int hint_success = 2131230804;

        /**
         * 此资源是自动生成的。
         */

        public static final int is_last_page = 2131230805;

        /**
         * 此资源是自动生成的。
         */

        public static final int load_over = 2131230806;

        /**
         * 此资源是自动生成的。
         */

        public static final int main_message_add_friend = 2131230807;

        /**
         * 此资源是自动生成的。
         */

        public static final int main_message_add_group = 2131230808;

        /**
         * 此资源是自动生成的。
         */

        public static final int message_too_many = 2131230811;

        /**
         * 此资源是自动生成的。
         */

        public static final int null_data = 2131230812;

        /**
         * 此资源是自动生成的。
         */

        public static final int pending_no_msg = 2131230813;

        /**
         * 此资源是自动生成的。
         */

        public static final int pending_subTitle = 2131230814;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_add_contact = 2131230816;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_add_phone_contact = 2131230817;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_add_platform_contact = 2131230818;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_chat_create = 2131230819;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_group_list = 2131230820;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_member_detail = 2131230821;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_member_info = 2131230822;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_member_info_right = 2131230823;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_member_manager = 2131230824;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_member_manager_riht = 2131230825;

        /**
         * 此资源是自动生成的。
         */

        public static final int titler_member_settings = 2131230826;
    }

    public static final class array {

        /**
         * 此资源是自动生成的。
         */

        public static final int additional_hint = 2131558400;

        /**
         * 此资源是自动生成的。
         */

        public static final int additional_logo = 2131558401;

        /**
         * 此资源是自动生成的。
         */

        public static final int adfasfsasd = 2131558402;

        /**
         * 此资源是自动生成的。
         */

        public static final int emoji_arrays = 2131558403;
    }

    public static final class style {

        /**
         * 此资源是自动生成的。
         */

        public static final int AppTheme = 2131427467;

        /**
         * 此资源是自动生成的。
         */

        public static final int content_info_character_opposite = 2131427738;

        /**
         * 此资源是自动生成的。
         */

        public static final int dialog = 2131427783;

        /**
         * 此资源是自动生成的。
         */

        public static final int dialog_version_btn = 2131427784;

        /**
         * 此资源是自动生成的。
         */

        public static final int progressBar_pic = 2131427788;
    }

    public static final class styleable {

        /**
         * 属性：com.melbebex.nms:click_remove_id
         *
         */

        public static final int DragSortListView_click_remove_id = 16;

        /**
         * 属性：com.melbebex.nms:collapsed_height
         *
         */

        public static final int DragSortListView_collapsed_height = 0;

        /**
         * 属性：com.melbebex.nms:drag_enabled
         *
         */

        public static final int DragSortListView_drag_enabled = 10;

        /**
         * 属性：com.melbebex.nms:drag_handle_id
         *
         */

        public static final int DragSortListView_drag_handle_id = 14;

        /**
         * 属性：com.melbebex.nms:drag_scroll_start
         *
         */

        public static final int DragSortListView_drag_scroll_start = 1;

        /**
         * 属性：com.melbebex.nms:drag_start_mode
         *
         */

        public static final int DragSortListView_drag_start_mode = 13;

        /**
         * 属性：com.melbebex.nms:drop_animation_duration
         *
         */

        public static final int DragSortListView_drop_animation_duration = 9;

        /**
         * 属性：com.melbebex.nms:fling_handle_id
         *
         */

        public static final int DragSortListView_fling_handle_id = 15;

        /**
         * 属性：com.melbebex.nms:float_alpha
         *
         */

        public static final int DragSortListView_float_alpha = 6;

        /**
         * 属性：com.melbebex.nms:float_background_color
         *
         */

        public static final int DragSortListView_float_background_color = 3;

        /**
         * 属性：com.melbebex.nms:max_drag_scroll_speed
         *
         */

        public static final int DragSortListView_max_drag_scroll_speed = 2;

        /**
         * 属性：com.melbebex.nms:remove_animation_duration
         *
         */

        public static final int DragSortListView_remove_animation_duration = 8;

        /**
         * 属性：com.melbebex.nms:remove_enabled
         *
         */

        public static final int DragSortListView_remove_enabled = 12;

        /**
         * 属性：com.melbebex.nms:remove_mode
         *
         */

        public static final int DragSortListView_remove_mode = 4;

        /**
         * 属性：com.melbebex.nms:slide_shuffle_speed
         *
         */

        public static final int DragSortListView_slide_shuffle_speed = 7;

        /**
         * 属性：com.melbebex.nms:sort_enabled
         *
         */

        public static final int DragSortListView_sort_enabled = 11;

        /**
         * 属性：com.melbebex.nms:track_drag_sort
         *
         */

        public static final int DragSortListView_track_drag_sort = 5;

        /**
         * 属性：com.melbebex.nms:use_default_controller
         *
         */

        public static final int DragSortListView_use_default_controller = 17;

        /**
         * <p>
         * DragSortListView 的自定义属性。
         *
         * @see #DragSortListView_click_remove_id
         * @see #DragSortListView_collapsed_height
         * @see #DragSortListView_drag_enabled
         * @see #DragSortListView_drag_handle_id
         * @see #DragSortListView_drag_scroll_start
         * @see #DragSortListView_drag_start_mode
         * @see #DragSortListView_drop_animation_duration
         * @see #DragSortListView_fling_handle_id
         * @see #DragSortListView_float_alpha
         * @see #DragSortListView_float_background_color
         * @see #DragSortListView_max_drag_scroll_speed
         * @see #DragSortListView_remove_animation_duration
         * @see #DragSortListView_remove_enabled
         * @see #DragSortListView_remove_mode
         * @see #DragSortListView_slide_shuffle_speed
         * @see #DragSortListView_sort_enabled
         * @see #DragSortListView_track_drag_sort
         * @see #DragSortListView_use_default_controller
         */
        public static final int[] DragSortListView = {2130772120, 2130772121, 2130772122,
                2130772123, 2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129,
                2130772130, 2130772131, 2130772132, 2130772133, 2130772134, 2130772135, 2130772136,
                2130772137};
    }
}
