package com.melbebex.driverapp.model;

/**
 * 只关心成功与否的响应内容
 */
public class BooleanResponse {
}
