package com.fennorio.base.shared.constants;

/**
 * Base of the constants interfaces.
 */
public interface IConstants {
}
