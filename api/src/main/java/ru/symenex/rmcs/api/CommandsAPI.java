package ru.symenex.rmcs.api;

/**
 * Has no members; ImplCommandsAPI is its only implementation here.
 */
public interface CommandsAPI {
}
