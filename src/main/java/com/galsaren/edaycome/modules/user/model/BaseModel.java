package com.galsaren.edaycome.modules.user.model;

/**
 * The data of an answer that carries no model.
 */
public class BaseModel {
}
