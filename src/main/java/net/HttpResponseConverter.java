/*
 * Turns an OkHttp response into an ApiResult of the requested class. The raw body is read as text
 * in the charset named by its content type. If the text is a JSON object with a "data" string,
 * ResponseDecoder decodes that string, the result is parsed as JSON and written back, and the
 * response is rebuilt with the new body. Gson then parses the final body, with one retry that
 * turns an empty-string "data" into null. A status other than 0 or 200 raises ApiException.
 */
package net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import api.ApiConverter;
import codec.ResponseDecoder;
import exception.ApiException;
import model.ApiResult;
import common.AppUtils;

public final class HttpResponseConverter {
   /**
    * Must be set before parseResponse runs; a null value makes parsing throw RuntimeException.
    */
   public static ApiConverter converter;

   public static void logMessage(String message) {
      AppUtils.log("HttpUtil", message);
   }

   public Object parseResponse(Response response, Class dataClass) throws IOException, ApiException {
      ApiConverter converter = this.converter;
      if (converter == null) {
         throw new RuntimeException("Please setZlApiConverter first");
      } else {
         converter.getClass();
         ResponseBody responseBody = response.body();
         // A null body or a declared length of zero skips decoding, but an unknown length of -1
         // still goes through it.
         if (responseBody != null && responseBody.contentLength() != 0L) {
            BufferedSource source = responseBody.source();
            // Buffers the whole body so it can be copied without consuming the source.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            MediaType contentType = responseBody.contentType();
            Charset charset = ApiConverter.DEFAULT_CHARSET;
            Charset typeCharset;
            // A charset parameter wins; without one, or without any content type, DEFAULT_CHARSET
            // stays in use, because a null typeCharset leaves charset unchanged.
            if (contentType != null) {
               String charsetName = contentType.parameter("charset");
               if (charsetName != null) {
                  // Charset.forName throws on an unsupported name, and that exception leaves this
                  // method.
                  typeCharset = Charset.forName(charsetName);
               } else {
                  typeCharset = charset;
               }
            } else {
               typeCharset = null;
            }

            if (typeCharset != null) {
               charset = typeCharset;
            }

            // Reads from a clone so the original buffer stays intact for the later body.string()
            // call.
            Buffer bufferCopy = buffer.clone();

            String text;
            try {
               if (false) {
                  throw new EOFException();
               }

               text = bufferCopy.readString(bufferCopy.size(), charset);
            } catch (EOFException e) {
               throw new AssertionError(e);
            }

            if (TextUtils.isEmpty(text)) {
               // newBuilder().build() keeps the same body, so empty text is parsed as it is.
               response = response.newBuilder().build();
            } else {
               // Replace the encoded "data" field with its decoded JSON before parsing.
               try {
                  JsonObject root = JsonParser.parseString(text).getAsJsonObject();
                  Map<String, JsonElement> jsonObject = root.asMap();
                  if (jsonObject.containsKey("data")) {
                     // getAsString throws if "data" is not a JSON primitive; the outer catch then
                     // keeps the response as it was.
                     String encodedData = jsonObject.get("data").getAsString();
                     String decryptData = "";
                     try {
                        decryptData = ResponseDecoder.decode(encodedData);
                     } catch (Exception e) {
                        // an undecodable value leaves the data empty
                     }

                     // asMap() is a live view of root, so this put changes root, which is
                     // serialized on the next line.
                     jsonObject.put("data", JsonParser.parseString(decryptData));
                     // The rebuilt body keeps the original content type.
                     ResponseBody decodedBody = ResponseBody.create(responseBody.contentType(), root.toString());
                     Response.Builder builder = response.newBuilder();
                     builder.body(decodedBody);
                     response = builder.build();
                  } else {
                     response = response.newBuilder().build();
                  }
               } catch (Exception e) {
                  // Any parse or decode failure is printed, and the response keeps its original
                  // body.
                  e.printStackTrace();
                  response = response.newBuilder().build();
               }
            }
         }

         // string() consumes the body, so its text is read once here and reused by the retry
         // below.
         String bodyText = response.body().string();
         ApiResult result;
         try {
            // For example, {"status":200,"data":""} against a class whose data is an object fails
            // here, then succeeds on the retry with data set to null.
            result = (ApiResult)(new Gson()).fromJson(bodyText, dataClass);
         } catch (JsonParseException e) {
            // An empty string as "data" is retried as JSON null.
            JsonObject jsonRoot = JsonParser.parseString(bodyText).getAsJsonObject();
            Map<String, JsonElement> dataObject = jsonRoot.asMap();
            if (dataObject.containsKey("data")) {
               // A "data" that is not the empty string rethrows the original exception;
               // non-primitive data makes getAsString throw instead.
               if (!"".equals(dataObject.get("data").getAsString())) {
                  throw e;
               }

               dataObject.put("data", JsonNull.INSTANCE);
               result = (ApiResult)(new Gson()).fromJson(jsonRoot.toString(), dataClass);
            } else {
               throw e;
            }
         }

         // Status 0 and 200 both count as success; any other status, such as 401, throws
         // ApiException carrying the parsed result.
         if (result.getStatus() != 0 && result.getStatus() != 200) {
            throw new ApiException(result);
         } else {
            return result;
         }
      }
   }
}
