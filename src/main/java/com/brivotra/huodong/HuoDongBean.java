package com.brivotra.huodong;

/**
 * 活动，由 gson 填充
 */
public class HuoDongBean {
}
