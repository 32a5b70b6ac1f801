/*
 * Prints the Base64 string that ParamsHelper.gen returns for a fixed JSON body and the usn and uid
 * values below.
 */
package com.dalnorex.ard.helper;

public class T {

    public static void main(String[] args) {
        Long usn = 1747151292968603648L;
        Long uid = 1000046L;
        String params = ParamsHelper.gen("{\"userId\":1000046}", usn, uid);
        System.out.println(params);
    }
}
