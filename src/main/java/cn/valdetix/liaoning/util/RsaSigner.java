/*
 * Signs a string with SHA1withRSA using a PKCS#8 private key given as text. Codec converts the key
 * to bytes and the signature back to text. Any failure along the way returns null instead of
 * throwing.
 */
package cn.valdetix.liaoning.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    /**
     * 用私钥对信息生成数字签名
     *
     * @param data       要签名的数据
     * @param privateKey 私钥(BASE64编码）
     * @return 签名(BASE64编码)，失败时返回null
     */
    public static String sign(String data, String privateKey) {
    	// Stays null if any step below throws.
    	String signStr = null;
        try {
            //解码由base64编码的私钥
            byte[] keyBytes = Codec.decode(privateKey);

            //构造PKCS8EncodedKeySpec对象
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);

            //RSA 密钥工厂
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            //取私钥匙对象
            PrivateKey priKey = keyFactory.generatePrivate(pkcs8KeySpec);

            //用私钥对信息生成数字签名
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            // The data is hashed as UTF-8 bytes, so a verifier must hash the same UTF-8 encoding.
            signature.update(data.getBytes("UTF-8"));

            byte[] signData = signature.sign();
            
            // Reached only when every step succeeded. A bad key, an unsupported algorithm or null
            // data all end in the catch below, and the method returns null.
            signStr = Codec.encode(signData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return signStr;
    }
}
