package com.galvebex.hdd.bean;

/**
 * Plain answer to exit and account cancellation.
 */
public class LogOffBean extends BaseBean<Object> {
}
