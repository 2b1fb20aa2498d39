/*
 * Each language constant carries a short code string fixed at construction, and getValue returns
 * it; for example Auto.getValue() yields "auto" and German yields "de".
 */
package com.melbebex.nms;

public enum TCountry {
	Chiness("zh"), English("en"),
	Japanes("jp"), Korean("kor"),
	Spanish("spa"), French("fra"),
	Thai("th"), Arabic("ara"),
	Russian("ru"), Portuguese("pt"),
	Cantonese("yue"), WYW("wyw"),
	Auto("auto"),German("de"),
	Italian("it"),
	Dutch("nl"),
	Greek("el"),
	Bulgarian("bul"),
	Estonian("est"),
	Danish("dan"),
	Finnish("fin"),
	Czech("cs"),
	Romanian("rom"),
	Slovenia("slo"),
	Swedish("swe"),
	Hungarian("hu"),
	Traditional_Chinese("cht");
	private String value;
	
	public String getValue(){
		return value;
	}
      TCountry(String value) {
	   this.value = value;
    }
}
