/*
 * Checks the code and path mappings of ServiceType, OrderStatus and TripStatus, including which
 * inputs map to null.
 */
package com.ellaria.gechuan.passenger.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConstantMappingTest {

    @Test
    public void serviceTypeCodesAndPaths() {
        // AIRPORT_LINE is left out of the round trip because its code comes back as CARPOOL, as
        // the next assertion shows.
        for (ServiceType type : new ServiceType[]{ServiceType.TAXI, ServiceType.SPECIAL,
                ServiceType.CARPOOL, ServiceType.EXPRESS, ServiceType.GOODS}) {
            assertEquals(type, ServiceType.fromCode(ServiceType.getCode(type)));
        }
        assertEquals(ServiceType.CARPOOL, ServiceType.fromCode(ServiceType.getCode(ServiceType.AIRPORT_LINE)));
        assertEquals("/carpool", ServiceType.getUrlPath(ServiceType.AIRPORT_LINE));
        // A code that matches no service type gives null rather than an exception.
        assertNull(ServiceType.fromCode(9));
        assertTrue(TypeUtils.isSpecialOrCarpool(ServiceType.getCode(ServiceType.SPECIAL)));
        assertTrue(TypeUtils.isSpecialOrCarpool(ServiceType.getCode(ServiceType.CARPOOL)));
        assertFalse(TypeUtils.isSpecialOrCarpool(ServiceType.getCode(ServiceType.EXPRESS)));
    }

    @Test
    public void orderStatusCancelledStateWinsOverCode() {
        // A first argument of 1 gives CANCELED even with 430 as the second code, so the cancelled
        // state is checked before the status code.
        assertEquals(OrderStatus.CANCELED, OrderStatus.fromCodes(1, 430));
        assertEquals(OrderStatus.ON_GOING, OrderStatus.fromCodes(0, 510));
        assertEquals(OrderStatus.POSTPAID, OrderStatus.fromCodes(0, 530));
        assertEquals(OrderStatus.EVALUATE, OrderStatus.fromCodes(0, 610));
        // A status code outside every mapped range gives null.
        assertNull(OrderStatus.fromCodes(0, 999));
    }

    @Test
    public void tripStatusMapsOnlyTwoToFive() {
        assertEquals(TripStatus.ON_GOING, TripStatus.fromCode(2));
        assertEquals(TripStatus.CANCELED, TripStatus.fromCode(5));
        // Code 1 lies below the mapped range and gives null.
        assertNull(TripStatus.fromCode(1));
    }
}
