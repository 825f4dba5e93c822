package com.alterel.uep.adapter;

/**
 * Declares no methods; NewPatientAdapter only stores an instance through setListener.
 */
public interface RequestCallback 
{
}
