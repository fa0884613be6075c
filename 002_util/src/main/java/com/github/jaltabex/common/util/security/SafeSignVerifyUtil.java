package com.github.jaltabex.common.util.security;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;

import java.util.Date;

import org.jasypt.util.text.BasicTextEncryptor;

/**
 * <p>Class: SafeSignVerifyUtil </p>
 * <pre>
 *  JWT 签名后再用 jasypt 加密
 * </pre>
 */
public class SafeSignVerifyUtil {

    private static final Long DEFAULT_EXPIRE = 60L;
    private static final String USERNAME_KEY = "username";

    private String username;
    private String password;
    private Long expire;

    private SafeSignVerifyUtil() {
    }

    private SafeSignVerifyUtil(String username, String password, Long expire) {
        this.username = username;
        this.password = password;
        this.expire = expire;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * PBEWithMD5AndDES 加密
     *
     * @param secret  密钥
     * @param content 内容
     * @return 加密
     */
    private String encryptByPBEWithMD5AndDES(String secret, String content) {
        BasicTextEncryptor encryptor = new BasicTextEncryptor();
        encryptor.setPassword(secret);
        return encryptor.encrypt(content);
    }

    /**
     * PBEWithMD5AndDES 解密
     *
     * @param secret  密钥
     * @param content 内容
     * @return 解密
     */
    private String decryptByPBEWithMD5AndDES(String secret, String content) {
        BasicTextEncryptor encryptor = new BasicTextEncryptor();
        encryptor.setPassword(secret);
        return encryptor.decrypt(content);
    }

    /**
     * 生成token
     *
     * @param username 用户名
     * @param secret   密钥
     * @param expire   过期时间, 单位：秒
     * @return token
     */
    private String encryptByJwtHMAC256(String username, String secret, Long expire) {
        try {
            Long expireMillis = (expire == null || expire <= 0L ? DEFAULT_EXPIRE : expire) * 1000;
            Date date = new Date(System.currentTimeMillis() + expireMillis);
            Algorithm algorithm = Algorithm.HMAC256(secret);
            // 附带username信息
            return JWT.create().withClaim(USERNAME_KEY, username).withExpiresAt(date).sign(algorithm);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 校验 token
     *
     * @param token    token
     * @param username 用户名
     * @param secret   密钥
     * @return true: 签名通过
     * false: 签名不通过
     */
    private Boolean verifyByJwtHMAC256(String token, String username, String secret) {
        try {
            Algorithm algorithm = Algorithm.HMAC256(secret);
            JWTVerifier verifier = JWT.require(algorithm).withClaim(USERNAME_KEY, username).build();
            verifier.verify(token);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 生成jwt token
     *
     * @param secret 密钥
     * @return jwt token
     */
    private String genJwtToken(String username, String secret, Long expire) {
        return this.encryptByJwtHMAC256(username, secret, expire);
    }

    /**
     * 生成jasypt签名密钥
     *
     * @param secret jwt token
     * @return jasypt签名密钥
     */
    private String genJasyptSecret(String secret) {
        return this.encryptByPBEWithMD5AndDES(this.password, secret);
    }

    /**
     * 解密jasypt签名
     *
     * @param secret jasypt签名密钥
     * @return jwt token
     */
    private String deJasyptSecret(String secret) {
        return this.decryptByPBEWithMD5AndDES(this.password, secret);
    }

    /**
     * 签名操作
     *
     * @param username 用户名
     * @param secret   密钥
     * @param expire   过期时间, 单位：秒
     * @return jasypt签名密钥
     */
    private String sign(String username, String secret, Long expire) {
        String token = this.genJwtToken(username, secret, expire);
        return this.genJasyptSecret(token);
    }

    /**
     * 校验操作
     *
     * @param token    jasypt签名密钥
     * @param username 用户名
     * @param secret   密钥
     * @return 通过 / 不通过
     */
    private Boolean verify(String token, String username, String secret) {
        try {
            String jwtToken = this.deJasyptSecret(token);
            return this.verifyByJwtHMAC256(jwtToken, username, secret);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 签名操作
     *
     * @return jasypt签名密钥
     */
    public String sign() {
        return this.sign(this.username, this.password, this.expire);
    }

    /**
     * 校验操作
     *
     * @param token jasypt签名密钥
     * @return 通过 / 不通过
     */
    public Boolean verify(String token) {
        return this.verify(token, this.username, this.password);
    }

    public static class Builder {

        private String username = "JXU5NjQ4JXU2MEEw";
        private String password = "JXC5NeI9XOW1KoJe";
        private Long expire = DEFAULT_EXPIRE;

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder expire(Long expire) {
            this.expire = expire;
            return this;
        }

        public SafeSignVerifyUtil build() {
            return new SafeSignVerifyUtil(this.username, this.password, this.expire);
        }
    }

}
