/*
 * Unchecked exception thrown by BukkitPreconditions after the error message has already been sent.
 */
package de.talmemex.interactablemobs.command.silent;

@SuppressWarnings("serial")
public class SilentException extends RuntimeException {

}
