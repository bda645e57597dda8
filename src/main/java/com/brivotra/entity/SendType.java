package com.brivotra.entity;

/**
 * 帖子分类，由 gson 填充
 */
public class SendType {
}
