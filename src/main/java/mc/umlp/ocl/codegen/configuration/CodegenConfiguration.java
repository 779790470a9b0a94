package mc.umlp.ocl.codegen.configuration;

import java.util.List;

public class CodegenConfiguration {

  /** The generated code evaluates collections with java.util. */
  protected List<String> runtimeImports = List.of("java.util.*");

  /**
   * The default list comes from List.of and is unmodifiable, so callers cannot add to it.
   */
  public List<String> getRuntimeImports() {
    return runtimeImports;
  }
}
