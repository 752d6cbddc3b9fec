package cn.galbezo.sports.request.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;

/**
 * Lets Retrofit read answers as JSON into the declared type and send body parameters as JSON.
 * Parameters that already are RequestBody objects never reach it: Retrofit's own converter
 * passes those on as they are.
 */
public class GsonConverterFactory extends Converter.Factory {

	private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

	private final Gson gson;

	private GsonConverterFactory(Gson gson) {
		this.gson = gson;
	}

	public static GsonConverterFactory create() {
		return new GsonConverterFactory(new Gson());
	}

	@Override
	public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
		final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
		return new Converter<ResponseBody, Object>() {
			@Override
			public Object convert(ResponseBody value) throws IOException {
				Reader reader = value.charStream();
				try {
					return adapter.fromJson(reader);
				} finally {
					reader.close();
				}
			}
		};
	}

	@Override
	public Converter<?, RequestBody> toRequestBody(final Type type, Annotation[] annotations) {
		return new Converter<Object, RequestBody>() {
			@Override
			public RequestBody convert(Object value) throws IOException {
				return RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
			}
		};
	}
}
