/*
 * Round-trips a sample payload through AES when the screen loads, to check key derivation.
 * initViews builds a JSON object holding a user id, encrypts it with encrypt and logs the hex
 * text. It then decrypts a fixed hex string with decrypt and logs the result. Both directions
 * derive their key from the same sun and user id, through getCryptoKey and getCryptoKey1, which
 * compute identical keys, so decrypt can read what encrypt produces for the same pair.
 */
package com.galvebex.hdd.activity;

import android.content.Context;
import android.util.Log;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.symmetric.SymmetricAlgorithm;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.daldetix.answer.databinding.ActivityTestBinding;
import com.galvebex.hdd.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends BaseActivity<ActivityTestBinding> {


    
    @Override
    public ActivityTestBinding getLayout() {
        return ActivityTestBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {


        // The user id goes into the JSON as a string, not a number, because it is concatenated
        // with an empty string first.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",1000046 + "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String sendData = encrypt(jsonObject.toString(),Long.parseLong("1746857975768813568"),1000046l);

        Log.e("jiami   : ", sendData );



        String decryptedData = decrypt("7bc91baac4369c40aad4317b5a3abfb8a6716c454097275665493964a3558972",Long.parseLong("1746857975768813568"),1000046l);

        Log.e("jiemi   : ", String.valueOf(decryptedData) );



    }

    //AES加密
    public String encrypt(String data, long sun, long userId) {
        // The key is rebuilt from sun and userId on every call, so encrypt and decrypt agree only
        // when both get the same pair.
        String key = getCryptoKey(userId, sun);

        SymmetricCrypto aes = new SymmetricCrypto(SymmetricAlgorithm.AES, key.getBytes());

        return aes.encryptHex(data, CharsetUtil.CHARSET_UTF_8);
    }
    /**
     * Builds the AES key from four digits of sun plus the user id. String.split("") yields one
     * element per digit, and the digits at positions 7, 3, 9 and 6 are each used as an index to
     * pick another digit, so sun needs at least ten digits. Example: sun 1234567890 and userId 5
     * pick split[8]=9, split[4]=5, split[0]=1 and split[7]=8, giving "95185". %016d pads this to
     * "0000000000095185", a 16-byte key. Parsing through Long drops any leading zeros before
     * padding.
     */
    private String getCryptoKey(Long userId, Long sun) {

        String str = String.valueOf(sun);
        String[] split = str.split("");
        System.out.println(split.length);


        return String.format("%016d", Long.parseLong(split[Integer.parseInt(split[7])] +
                split[Integer.parseInt(split[3])] +
                split[Integer.parseInt(split[9])] +
                split[Integer.parseInt(split[6])] +
                userId.toString()));

    }

    //AES解密
    public String decrypt(String data, long sun, long userId) {
        String key = getCryptoKey1(userId, sun);

        SymmetricCrypto aes = new SymmetricCrypto(SymmetricAlgorithm.AES, key.getBytes());


        String decryptedData =null;
        try {

            // decryptStr turns the hex text back into UTF-8 text. Any failure, such as a wrong key
            // or bad padding, is logged here and null is returned instead of an exception.
            decryptedData = aes.decryptStr(data, CharsetUtil.CHARSET_UTF_8);
        } catch (Exception e) {
            Log.e("error   : ", String.valueOf(e.getMessage()));
            Log.e("error   : ", e.toString());
            e.printStackTrace();
        }
        System.out.println(decryptedData);
        return decryptedData;
    }
    /**
     * Computes the same key as getCryptoKey for the same arguments, so text produced by encrypt
     * decrypts here.
     */
    private String getCryptoKey1(Long userId, Long sun) {

        String str = String.valueOf(sun);
        String[] split = str.split("");
        System.out.println(split.length);


        return String.format("%016d", Long.parseLong(split[Integer.parseInt(split[7])] +
                split[Integer.parseInt(split[3])] +
                split[Integer.parseInt(split[9])] +
                split[Integer.parseInt(split[6])] +
                userId.toString()));

    }


    @Override
    public void initDatas() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
