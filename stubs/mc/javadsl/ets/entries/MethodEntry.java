// Stand-in for the Java language: the entry of a method.
package mc.javadsl.ets.entries;

import interfaces2.STEntry;

import java.util.*;

import mc.types.ets.Parameter;

public class MethodEntry extends STEntry {

  protected List<Parameter<JavaTypeEntry>> parameters = new ArrayList<>();
  protected List<JavaTypeEntry> typeParameters = new ArrayList<>(), exceptions = new ArrayList<>();
  protected JavaTypeEntry returnType, definingType;

  public MethodEntry() {
    originalLanguage = "JAVA_LANGUAGE_ID";
  }

  public String getKind() {
    return "Method";
  }

  public List<Parameter<JavaTypeEntry>> getParameters() {
    return parameters;
  }

  public JavaTypeEntry getReturnType() {
    return returnType;
  }
}
