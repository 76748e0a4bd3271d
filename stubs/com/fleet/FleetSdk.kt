/*
 * Stand-in for the Fleet SDK's type, which no registry serves.
 */
package com.fleet

class FleetSdk
