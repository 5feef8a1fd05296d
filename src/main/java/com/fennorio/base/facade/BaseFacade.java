package com.fennorio.base.facade;

/**
 * Base of the facades over remote session beans.
 */
public class BaseFacade {
}
