/*
 * Turns an encrypted API envelope into an object of the requested class. The envelope's aesKey is
 * RSA-decrypted with an embedded public key in 256-byte blocks. The resulting text serves as an
 * AES/ECB key to decrypt data, and the plaintext JSON is parsed with Gson into responseType.
 * Upstream work runs on the io scheduler and results arrive on the main thread. Non-200 codes
 * become ApiException errors, except 401 and 404, which complete empty, and a failure whose
 * message is HTTP 401 Unauthorized also completes empty through DecryptErrorFallback.
 */
package app.remote;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tt.czlcalendar.MyApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.codec.Base64Codec;

public final class DecryptTransformer<T> implements ObservableTransformer<EncryptedResponse<T>, T> {
    /**
     * Class handed to Gson; when it is null nothing is parsed, result stays null and the stream
     * completes without a value.
     */
    public final Class<T> responseType;

    public DecryptTransformer(Class<T> responseType) {
        this.responseType = responseType;
    }

    //错误回调
    public final class DecryptErrorFallback implements Function<Throwable, Observable<? extends T>> {
        /**
         * Only a throwable whose message is exactly HTTP 401 Unauthorized becomes an empty
         * completion; any other error, including one with a null message, is re-emitted unchanged.
         */
        @Override
        public final Observable<? extends T> apply(Throwable throwable) throws Exception {
            String resultStatusMsg = throwable.getMessage();
            boolean isUnAuthorized = "HTTP 401 Unauthorized".equals(resultStatusMsg);
            if (isUnAuthorized) {
                ArrayList cachedItems = MyApplication.cachedItems;
            }
            return isUnAuthorized ? Observable.empty() : Observable.error(throwable);
        }
    }

    /**
     * Order matters: subscribeOn puts the request on io, and observeOn moves decryption and
     * parsing onto the main thread. onErrorResumeNext sits last, so it also catches exceptions
     * thrown inside flatMap, such as key setup or signature failures.
     */
    @Override
    public final ObservableSource<T> apply(Observable<EncryptedResponse<T>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<EncryptedResponse<T>, Observable<T>>() {
                    @Override
                    public final Observable<T> apply(EncryptedResponse<T> encryptedResponse) throws Exception {
                        // A 200 code is the only success path. A value is emitted only when data
                        // and aesKey are both non-empty, decryption and parsing give a non-null
                        // object, and the signature check passes; otherwise the stream completes
                        // empty.
                        if (encryptedResponse.code==200) {
                            boolean isVerify = true;
                            new ObjectListType().getType();
                            T result = null;
                            //解码str，将json串数据转换为object类型
                            if (!TextUtils.isEmpty(encryptedResponse.data) && !TextUtils.isEmpty(encryptedResponse.aesKey)) {
                                //公钥
                                String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlUXYwQv7miP2kmdwMu4wnEuu+GfGCMLUHXegSnEg2O349DdwRuEA+lATZ6MKBIcrYenYnoYm8QnaajPcQBKch9O//JEh+7sTqtdniCa7Mub6CcNWHNZtMaubsksIlfpU0pTIKxmQHBVKi+CdZZ9h8rF5afgHEiDF0zPQYoFF6+HCvNqPOVrseoLQkPCWCPWEZ3VN43BZK9VHUiyMYOiIArFpbTH6f9jKzdD1EcoVGv+dmbSATnNNQy98lD1h/7NBpAocX4oFVf1jK0tLC9PcC369vGByBw8jd9rRoEUPsRdNBfpH6qVISg1SuejpFFb0Xfcbn5EUz+VjldqUJI2hdwIDAQAB";
                                //获取返回结果中的密文内容，进行解密
                                byte[] encryptedKey = Base64Codec.decode(encryptedResponse.aesKey);
                                // The same embedded X.509 public key decrypts the key material
                                // here and verifies the signature further down.
                                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64Codec.decode(publicKey));
                                PublicKey rsaKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
                                Cipher rsaCipher = Cipher.getInstance("RSA/None/PKCS1Padding");
                                rsaCipher.init(Cipher.DECRYPT_MODE, rsaKey);
                                // RSA 分段解密 AES 密钥，每段 256 字节
                                int length = encryptedKey.length;
                                // Each doFinal call consumes at most one 256-byte block and the
                                // plaintext pieces are concatenated. For example, a 512-byte
                                // payload is decrypted at offsets 0 and 256, and a 300-byte
                                // payload ends with a 44-byte final call.
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                int offset = 0;
                                int block = 0;
                                while (true) {
                                    int remaining = length - offset;
                                    if (remaining <= 0) {
                                        break;
                                    }
                                    byte[] chunk;
                                    if (remaining > 256) {
                                        chunk = rsaCipher.doFinal(encryptedKey, offset, 256);
                                    } else {
                                        chunk = rsaCipher.doFinal(encryptedKey, offset, remaining);
                                    }
                                    out.write(chunk, 0, chunk.length);
                                    block++;
                                    // offset is recomputed from the block count rather than
                                    // incremented, so it always falls on a multiple of 256.
                                    offset = block * 256;
                                }
                                byte[] keyBytes = out.toByteArray();
                                out.close();
                                // The decrypted bytes become the AES key text using the platform
                                // default charset, and its character count decides whether the key
                                // is accepted.
                                String aesKey = new String(keyBytes);
                                String data = encryptedResponse.data;
                                //AES解密后将json串解析成对象
                                String originalData;
                                try {
                                    int keyLength = aesKey.length();
                                    // Only 16, 24 or 32 characters are accepted. Any other length
                                    // leaves originalData null, so Gson gets null and no value is
                                    // emitted.
                                    if (keyLength != 16 && keyLength != 24 && keyLength != 32) {
                                        System.out.println("长度必须为16/24/32");
                                        originalData = null;
                                    } else {
                                        SecretKeySpec aesKeySpec = new SecretKeySpec(aesKey.getBytes("utf-8"), "AES");
                                        Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                                        aesCipher.init(Cipher.DECRYPT_MODE, aesKeySpec);
                                        byte[] cipherText = Base64Codec.decode(data);
                                        // Decryption failures such as bad padding are printed and
                                        // mapped to null instead of thrown, so the stream ends
                                        // empty rather than with an error.
                                        try {
                                            byte[] plainText = aesCipher.doFinal(cipherText);
                                            originalData = new String(plainText, "utf-8");
                                        } catch (Exception e) {
                                            System.out.println(e.toString());
                                            originalData = null;
                                        }
                                    }
                                } catch (Exception e) {
                                    System.out.println(e.toString());
                                    originalData = null;
                                }
                                //验签
                                String sign = encryptedResponse.sign;
                                // The signature is checked over keyBytes, the RSA-decrypted key,
                                // with SHA256withRSA, and a false result drops the parsed object
                                // even when decryption succeeded. Exceptions raised while decoding
                                // or verifying escape flatMap and reach DecryptErrorFallback.
                                X509EncodedKeySpec verifySpec = new X509EncodedKeySpec(Base64Codec.decode(publicKey));
                                PublicKey verifyKey = KeyFactory.getInstance("RSA").generatePublic(verifySpec);
                                Signature signature = Signature.getInstance("SHA256withRSA");
                                signature.initVerify(verifyKey);
                                signature.update(keyBytes);
                                isVerify = signature.verify(Base64Codec.decode(sign));
                                Log.i("112234234","EncryptionObservableTransformer isVerify--"+isVerify);
                                Log.i("112234234","EncryptionObservableTransformer json--"+(originalData != null));
                                // Gson returns null for null input, which is how a failed
                                // decryption turns into an empty stream at the return below.
                                if (responseType != null) {
                                    result = new Gson().fromJson(originalData,responseType);
                                }
                            }
                            return isVerify && result!=null? Observable.just(result) : Observable.empty();
                        } else {
                            // 401 and 404 complete the stream without an error; any other code,
                            // for example 500, becomes an ApiException carrying the code as text
                            // and the server msg.
                            if (encryptedResponse.code == 401||encryptedResponse.code == 404) {
                                ArrayList cachedItems = MyApplication.cachedItems;
                                return Observable.empty();
                            } else {
                                return Observable.error(new ApiClient.ApiException(encryptedResponse.code + "", encryptedResponse.msg));
                            }
                        }
                    }
                })
                .onErrorResumeNext(new DecryptErrorFallback());
    }
}
