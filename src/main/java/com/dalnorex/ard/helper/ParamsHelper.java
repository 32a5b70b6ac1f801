/*
 * Encrypts and decrypts short strings with AES in CBC mode, producing and reading Base64 text. gen
 * is the public entry point; it and main go through Inner, whose long-based encrypt and decrypt
 * build a 16-character key from the two ids and then call the String-key overloads. Both overloads
 * create and init a fresh Cipher on each call, so neither depends on an earlier call. Checked
 * crypto failures are printed rather than thrown, so callers get null or an empty string instead
 * of an exception.
 */
package com.dalnorex.ard.helper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ParamsHelper {

	/**
	 * Argument order is content, usn, userID, but the key puts userID first, so swapping the two
	 * ids gives a different key.
	 */
	public static String gen(String content, long usn, long userID) {
		return ParamsHelper.Inner.encrypt(content, usn, userID);
	}

	/**
	 * Round trip: encrypts a JSON string with one id pair, decrypts it with the same pair and
	 * prints both results.
	 */
	public static void main(String[] args) {
        String encrypted = Inner.encrypt("{\"userId\":1000000, \"reborn\":true}", 1746931176133758976L, 1000000L);
        String decrypted = Inner.decrypt(encrypted, 1746931176133758976L, 1000000L);
        System.out.println(encrypted);
        System.out.println(decrypted);
	}


	class Inner {
		/**
		 * 加密算法AES
		 */
		private static final String AES = "AES";

		/**
		 * PKCS5Padding makes the cipher add its own padding on top of the zero fill that encrypt
		 * applies first.
		 */
		private static final String Mode = "AES/CBC/PKCS5Padding";

		/**
		 * Each encrypt or decrypt call reassigns these before use, so they only ever hold the most
		 * recent Cipher.
		 */
		private static Cipher cipherEncrypt = null;
		private static Cipher cipherDecrypt = null;

		/**
		 * 初始化向量
		 */
		private static String tmpIv = "1234123412341234";

        /**
         * The key depends only on the two ids, so decrypt must be given the same usn and userID
         * pair.
         */
        public static String encrypt(String content, long usn, long userID) {
            String key = getCryptoKey(userID, usn);
            return encrypt(content, key);
        }

        public static String decrypt(String content, long usn, long userID) {
            String key = getCryptoKey(userID, usn);
            return decrypt(content, key);
        }

        // 密钥取 userID 与 usn 拼接后的前 16 位
        private static String getCryptoKey(Long userID, Long usn) {
            // Joins the decimal forms, e.g. userID 42 and usn 7 give "427"; fewer than 16 digits
            // in total makes substring throw StringIndexOutOfBoundsException. Sixteen digit
            // characters give a 16-byte key, which selects AES-128.
            return ("" + userID + usn).substring(0, 16);
        }

		/**
		 * 加密
		 *
		 * @param aPlaintext 明文
		 * @param aKey       密钥
		 */
		private static String encrypt(String aPlaintext, String aKey) {
			String encryptedString = "";
			try {
				SecretKeySpec mKeySpec = new SecretKeySpec(aKey.getBytes(), AES);
				// encrypt and decrypt both build the IV from tmpIv, so they must keep using the
				// same value.
				IvParameterSpec zeroIv = new IvParameterSpec(tmpIv.getBytes());

				cipherEncrypt = Cipher.getInstance(Mode);
				cipherEncrypt.init(Cipher.ENCRYPT_MODE, mKeySpec, zeroIv);
				int blockSize = cipherEncrypt.getBlockSize();
				byte[] dataBytes = aPlaintext.getBytes();
				int plaintextLength = dataBytes.length;
				// 明文先用 0 补齐到块大小的整数倍
				if (plaintextLength % blockSize != 0) {
					// Rounds up to the next multiple of the block size, e.g. 10 bytes with block
					// size 16 becomes 16; the extra bytes of the new array stay zero.
					plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
				}
				byte[] plaintext = new byte[plaintextLength];
				System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

				byte[] encrypted = null;


				try {
					// PKCS5Padding still appends a whole block when the input is already aligned,
					// so a 16-byte zero-filled input gives 32 bytes of ciphertext.
					encrypted = cipherEncrypt.doFinal(plaintext);
				} catch (IllegalBlockSizeException e) {
					e.printStackTrace();
				} catch (BadPaddingException e) {
					e.printStackTrace();
				}

				// null comes back only when doFinal failed; setup failures caught below fall
				// through and return an empty string.
				if (encrypted == null) {
					System.out.println("算法加密错误!返回无结果");
					return null;
				} else {
					
					//加密
					encryptedString = Base64.getEncoder().encodeToString(encrypted);
				}

			} catch (InvalidKeyException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (NoSuchPaddingException e) {
				e.printStackTrace();
			} catch (InvalidAlgorithmParameterException e) {
				e.printStackTrace();
			}
			return encryptedString.trim();

		}

		/**
		 * 解密
		 *
		 * @param aCiphertext 密文
		 * @param aKey        密钥
		 */
		public static String decrypt(String aCiphertext, String aKey) {
			String decodeString = "";
			try {
				SecretKeySpec mKeySpec = new SecretKeySpec(aKey.getBytes(), AES);
				IvParameterSpec zeroIv = new IvParameterSpec(tmpIv.getBytes());

				cipherDecrypt = Cipher.getInstance(Mode);
				cipherDecrypt.init(Cipher.DECRYPT_MODE, mKeySpec, zeroIv);
				// Invalid Base64 throws IllegalArgumentException, which none of the catch clauses
				// handles, so it reaches the caller.
				byte[] encryptedData = Base64.getDecoder().decode(aCiphertext);
				byte[] decryptedData = cipherDecrypt.doFinal(encryptedData);
				try {
					// The plaintext still ends with the zero bytes that encrypt added, and they
					// decode to NUL characters.
					decodeString = new String(decryptedData, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
				System.out.println("设置算法错误!");
				e.printStackTrace();
			} catch (InvalidKeyException e) {

				System.out.println("解密算法密钥设置错误!");
				System.out.println("解密算法密钥长度不够，过长!");
				e.printStackTrace();
			} catch (IllegalBlockSizeException e) {
				System.out.println("算法解密过程错误!");
				System.out.println("块大小设置错误!密文长度不够或太长!");
				
				e.printStackTrace();
			} catch (BadPaddingException e) {
				System.out.println("解密算法解密过程错误!");
				
				System.out.println("解密填充方式错误!");
				
				e.printStackTrace();
			} catch (InvalidAlgorithmParameterException e) {
				e.printStackTrace();
			}
			// String.trim removes every leading and trailing character up to U+0020, so it drops
			// those NULs and also any real whitespace at either end of the plaintext.
			return decodeString.trim();
		}

	}


}
