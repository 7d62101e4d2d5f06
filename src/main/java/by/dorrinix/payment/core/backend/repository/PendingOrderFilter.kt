package by.dorrinix.payment.core.backend.repository

import by.dorrinix.payment.core.entity.subscriptions.Order
import by.dorrinix.payment.core.entity.subscriptions.OrderStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import orders.OrderPendingException

// Fails while the order has no status yet or is still pending.
class PendingOrderFilter(private val upstream: FlowCollector<Order>) : FlowCollector<Order> {

  override suspend fun emit(value: Order) {
    // A null status is handled the same as PENDING. The exception ends collection, so only orders
    // with a non-null, non-PENDING status reach upstream.
    if (value.status == null || value.status == OrderStatus.PENDING) {
      throw OrderPendingException()
    }

    upstream.emit(value)
  }
}

// Fails the flow with OrderPendingException while the order is unpaid, so the caller asks again.
fun Flow<Order>.notPending(): Flow<Order> = object : Flow<Order> {
  override suspend fun collect(collector: FlowCollector<Order>) {
    this@notPending.collect(PendingOrderFilter(collector))
  }
}
