package cn.valdetix.liaoning.model;

/**
 * Holds nothing; the address screen creates one and never reads it.
 */
public class EmptyModel {

}
