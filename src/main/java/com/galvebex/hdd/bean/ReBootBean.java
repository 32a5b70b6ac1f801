package com.galvebex.hdd.bean;

/**
 * Plain answer to the revival choice after a wrong answer.
 */
public class ReBootBean extends BaseBean<Object> {
}
