/*
 * Declares IntList as a ProtobufList of Integer elements, adding no members.
 */
package c3;

public interface IntList extends ProtobufList<Integer> {}
