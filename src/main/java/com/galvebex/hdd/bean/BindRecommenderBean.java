package com.galvebex.hdd.bean;

/**
 * Plain answer (code and message) shared by referral binding, sign-in and make-up sign-in.
 */
public class BindRecommenderBean extends BaseBean<Object> {
}
