package com.syneria.logcompontent.example;

/**
 * The example's sample RPC service.
 */
public interface OrderService {

	String queryOrder(String orderId);

	String placeOrder(String userId, int count);
}
