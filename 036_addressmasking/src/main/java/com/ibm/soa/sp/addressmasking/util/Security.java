package com.ibm.soa.sp.addressmasking.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The transformations behind address masking: encryption of values with a caller's key, random
 * tokens for masking with expiry, and digit shadowing of numbers.
 */
public class Security {

	private static Security instance;

	private final SecureRandom random = new SecureRandom();

	private static final String HEX = "0123456789ABCDEF";

	private Security() {
	}

	public static synchronized Security getInstance() {
		if (instance == null) {
			instance = new Security();
		}
		return instance;
	}

	/**
	 * Encrypts the value with the algorithm (e.g. "DESede") and a key derived from the given key
	 * string (its SHA-256 digest). The same value and key always give the same masked value, written
	 * as hexadecimal digits.
	 */
	public String encrypt(String algorithm, String key, String value) throws IllegalBlockSizeException {
		try {
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.ENCRYPT_MODE, deriveKey(algorithm, key));
			return toHex(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
		} catch (IllegalBlockSizeException e) {
			throw e;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Unable to encrypt with " + algorithm, e);
		}
	}

	/**
	 * Reverses encrypt with the same algorithm and key.
	 * @throws IllegalBlockSizeException when the value is no value masked with them
	 */
	public String decrypt(String algorithm, String key, String value) throws IllegalBlockSizeException {
		byte[] data = fromHex(value);
		try {
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.DECRYPT_MODE, deriveKey(algorithm, key));
			return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
		} catch (IllegalBlockSizeException e) {
			throw e;
		} catch (BadPaddingException e) {
			throw new IllegalBlockSizeException("Not a masked value: " + value);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Unable to decrypt with " + algorithm, e);
		}
	}

	/**
	 * A random non-negative number, used as the masked value of a masking with expiry.
	 */
	public long getRandomNumber() {
		return random.nextLong() & Long.MAX_VALUE;
	}

	/**
	 * Shadows the last digits of a number (after any "tel:" or "tel:+" prefix): they are written in
	 * reverse order, each shifted by a weight that depends on the digits kept and its place.
	 * @throws ArrayIndexOutOfBoundsException when the number has fewer digits than asked, or digits
	 *             is negative
	 */
	public String shadow(String number, int digits) {
		return shadowDigits(number, digits, true);
	}

	/**
	 * Reverses shadow for the same number of digits.
	 * @throws ArrayIndexOutOfBoundsException when the number has fewer digits than asked, or digits
	 *             is negative
	 */
	public String unshadow(String number, int digits) {
		return shadowDigits(number, digits, false);
	}

	private String shadowDigits(String number, int digits, boolean shadowing) {
		int first = 0;
		while (first < number.length() && !Character.isDigit(number.charAt(first))) {
			first++;
		}
		char[] in = number.substring(first).toCharArray();
		int start = in.length - digits;
		if (digits < 0) {
			throw new ArrayIndexOutOfBoundsException(start);
		}
		int seed = 0;
		for (int i = 0; i < start; i++) {
			seed += in[i] - '0';
		}
		char[] out = (char[]) in.clone();
		for (int i = 0; i < digits; i++) {
			int weight = seed + 3 * i + 1;
			if (shadowing) {
				out[start + digits - 1 - i] = toDigit(in[start + i] - '0' + weight);
			} else {
				out[start + i] = toDigit(in[start + digits - 1 - i] - '0' - weight);
			}
		}
		return number.substring(0, first) + new String(out);
	}

	private char toDigit(int value) {
		return (char) ('0' + ((value % 10) + 10) % 10);
	}

	private SecretKey deriveKey(String algorithm, String key) throws GeneralSecurityException {
		byte[] material = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		if ("DESede".equalsIgnoreCase(algorithm)) {
			return SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(material));
		}
		return new SecretKeySpec(material, algorithm);
	}

	private String toHex(byte[] data) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < data.length; i++) {
			sb.append(HEX.charAt((data[i] >> 4) & 0xf)).append(HEX.charAt(data[i] & 0xf));
		}
		return sb.toString();
	}

	private byte[] fromHex(String text) throws IllegalBlockSizeException {
		String upper = text.toUpperCase();
		if (upper.length() % 2 != 0) {
			throw new IllegalBlockSizeException("Not a masked value: " + text);
		}
		byte[] data = new byte[upper.length() / 2];
		for (int i = 0; i < data.length; i++) {
			int high = HEX.indexOf(upper.charAt(2 * i));
			int low = HEX.indexOf(upper.charAt(2 * i + 1));
			if (high < 0 || low < 0) {
				throw new IllegalBlockSizeException("Not a masked value: " + text);
			}
			data[i] = (byte) ((high << 4) | low);
		}
		return data;
	}
}
