package com.welsarix.duokit.codec;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Carries the generic type Map<String, Integer> so map values are read as Integer rather than as
 * an untyped map.
 */
class OtpAccountJsonCodec$1 extends TypeToken<Map<String, Integer>>
{

	public OtpAccountJsonCodec$1()
	{
	}
}
