/*
 * Walks an OCL syntax tree and records which class-diagram classes it refers to. Node kinds that
 * name a type each have a visit method: contexts, operation constraints, method and constructor
 * signatures, variable and parameter declarations, qualified and comprehension primaries, and
 * collection variable declarations. Each one finds a type name, resolves it as kind "OCLType"
 * through a symbol table scoped to that node, and filters the result through isCDClass, except for
 * collection declarations. Accepted types build up in one shared OCLClassResults, which callers
 * read through getClassesResults after the traversal.
 */
package mc.umlp.ocl.codegen.visitors;

import interfaces2.ISTEntry;
import interfaces2.STEntryState;
import interfaces2.helper.SymbolTableInterface;

import mc.ast.ConcreteVisitor;
import mc.types.ASTTypesConverter;
import mc.umlp.ocl._ast.ASTOCLCollectionVarDeclaration;
import mc.umlp.ocl._ast.ASTOCLComprehensionPrimary;
import mc.umlp.ocl._ast.ASTOCLConstructorSignature;
import mc.umlp.ocl._ast.ASTOCLContextDefinition;
import mc.umlp.ocl._ast.ASTOCLMethodSignature;
import mc.umlp.ocl._ast.ASTOCLOperationConstraint;
import mc.umlp.ocl._ast.ASTOCLParameterDeclaration;
import mc.umlp.ocl._ast.ASTOCLPrimary;
import mc.umlp.ocl._ast.ASTOCLQualifiedPrimary;
import mc.umlp.ocl._ast.ASTOCLVariableDeclaration;
import mc.umlp.ocl.codegen.infrastructure.OCLClassResults;
import mc.umlp.ocl.ets.check.TypeAnalyser;
import mc.umlp.ocl.ets.entries.OCLTypeEntry;
import mc.umlp.ocl.ets.entries.OCLTypeEntryCreator;

public class OCLClassesVisitor extends ConcreteVisitor {

    /**
     * Shared by every visit method for the life of this visitor. Because addClass skips names
     * already present, a class reached through several nodes is stored once.
     */
    private OCLClassResults oCLClassResults = new OCLClassResults();

    public OCLClassResults getClassesResults() {
        return oCLClassResults;
    }

    public void visit(ASTOCLOperationConstraint node)
    {
        String className = node.printClassName();
        SymbolTableInterface symtab = new SymbolTableInterface(node);

        // The printed class name is resolved from this node's scope. When it resolves to null, the
        // node contributes nothing.
        ISTEntry entry = symtab.resolve(className, "OCLType" , node);
        if (entry != null)
        {
            OCLTypeEntry type = (OCLTypeEntry)entry;
            if (isCDClass(type))
            {
                oCLClassResults.addClass(type);
            }
        }
    }

    public void visit(ASTOCLMethodSignature node)
    {
        SymbolTableInterface symtab = new SymbolTableInterface(node);
        // A signature with no owning class name is skipped entirely, so its return type is not
        // examined either.
        if (node.getClassName() == null) {
            return;
        }

        ISTEntry entry = symtab.resolve(node.getClassName().toString(), "OCLType", node);
        if (entry != null) {
            OCLTypeEntry type = (OCLTypeEntry) entry;
            if (isCDClass(type)) {
                oCLClassResults.addClass(type);
            }
        }

        // The converted return type is used only for its name. The entry that is actually stored
        // comes from resolving that name in scope, and a null conversion skips this step.
        OCLTypeEntry unqualifiedEntry = ASTTypesConverter.astReturnTypeToTypeEntry(OCLTypeEntryCreator.getInstance(),
                node.getReturnType());
        if (unqualifiedEntry != null)
        {
            entry = symtab.resolve(unqualifiedEntry.getName(), "OCLType" , node);
            if (entry != null)
            {
                OCLTypeEntry type = (OCLTypeEntry)entry;
                if (isCDClass(type)) {
                    oCLClassResults.addClass(type);
                }
            }
        }
    }

    public void visit(ASTOCLConstructorSignature node)
    {
        SymbolTableInterface symtab = new SymbolTableInterface(node);

        // As with the return type, only the name of the converted reference type is used, and the
        // resolved entry is what gets checked.
        OCLTypeEntry unqualifiedEntry = ASTTypesConverter.astTypeToTypeEntry(OCLTypeEntryCreator.getInstance(),
                node.getReferenceType());
        ISTEntry entry = symtab.resolve(unqualifiedEntry.getName(), "OCLType" , node);
        if (entry != null)
        {
            OCLTypeEntry type = (OCLTypeEntry)entry;
            if (isCDClass(type))
            {
                oCLClassResults.addClass(type);
            }
        }
    }

    public void visit(ASTOCLContextDefinition node)
    {
        String className = node.printClassName();
        SymbolTableInterface symtab = new SymbolTableInterface(node);

        ISTEntry entry = symtab.resolve(className, "OCLType" , node);
        if (entry != null)
        {
            OCLTypeEntry type = (OCLTypeEntry)entry;
            if (isCDClass(type))
            {
                oCLClassResults.addClass(type);
            }
        }
    }

    public void visit(ASTOCLVariableDeclaration node)
    {
        // A variable declared without an explicit type has nothing to resolve, so it is skipped.
        if (node.getType() == null)
        {
            return;
        }

        SymbolTableInterface symtab = new SymbolTableInterface(node);

        OCLTypeEntry unqualifiedEntry = ASTTypesConverter.astTypeToTypeEntry(OCLTypeEntryCreator.getInstance(),
                node.getType());
        ISTEntry entry = symtab.resolve(unqualifiedEntry.getName(), "OCLType" , node);
        if (entry != null)
        {
            OCLTypeEntry type = (OCLTypeEntry)entry;
            if (isCDClass(type))
            {
                oCLClassResults.addClass(type);
            }
        }
    }

    public void visit(ASTOCLParameterDeclaration node)
    {
        SymbolTableInterface symtab = new SymbolTableInterface(node);

        OCLTypeEntry unqualifiedEntry = ASTTypesConverter.astTypeToTypeEntry(OCLTypeEntryCreator.getInstance(),
                node.getType());
        ISTEntry entry = symtab.resolve(unqualifiedEntry.getName(), "OCLType" , node);
        if (entry != null)
        {
            OCLTypeEntry type = (OCLTypeEntry)entry;
            if (isCDClass(type))
            {
                oCLClassResults.addClass(type);
            }
        }
    }

    public void visit(ASTOCLQualifiedPrimary node)
    {
        SymbolTableInterface symtab = new SymbolTableInterface(node);
        if (node.getPrefixIdentifier() != null)
        {
            // The prefix is typed by asking the analyser with part index -1, while the
            // qualification loop below uses indices 0 to size-1.
            OCLTypeEntry type = TypeAnalyser.getInstance().getTypeOfQualifiedPrimaryPart(node, -1);
            // Entries whose state is not FULL are replaced by the symbol-table entry of the same
            // name when one resolves. Otherwise the analyser's entry is checked as it is.
            if (type != null && !type.getEntryState().equals(STEntryState.FULL))
            {
                OCLTypeEntry resolved = (OCLTypeEntry)symtab.resolve(type.getName(), "OCLType" , node);
                if (resolved != null)
                {
                    type = resolved;
                }
            }

            if (isCDClass(type))
            {
                oCLClassResults.addClass(type);
            }
        }

        if (node.getQualifications() != null)
        {
            // Each qualification index is typed separately, so every step of a chain such as a.b.c
            // can add its own class.
            for (int i = 0; i < node.getQualifications().size(); i++)
            {
                OCLTypeEntry type = TypeAnalyser.getInstance().getTypeOfQualifiedPrimaryPart(node, i);
                if (type != null && !type.getEntryState().equals(STEntryState.FULL))
                {
                    OCLTypeEntry resolved = (OCLTypeEntry)symtab.resolve(type.getName(), "OCLType" , node);
                    if (resolved != null)
                    {
                        type = resolved;
                    }
                }

                if (isCDClass(type))
                {
                    oCLClassResults.addClass(type);
                }
            }
        }
    }

    public void visit(ASTOCLComprehensionPrimary node)
    {
        SymbolTableInterface symtab = new SymbolTableInterface(node);
        // Determine the type of the comprehension alone, without its qualification
        ASTOCLPrimary qualification = node.getQualification();
        node.setQualification(null);

        OCLTypeEntry type = TypeAnalyser.getInstance().getTypeOf(node);
        if (qualification != null)
        {
            // The detached qualification has its parent link cleared before it is handed back
            // through setQualification.
            qualification.set_Parent(null);
        }
        // Reattaching has to happen after typing. Otherwise the comprehension would keep a null
        // qualification for the rest of the traversal and for any later users of the tree.
        node.setQualification(qualification);
        // This is the same FULL-state rule as for qualified primaries: a partial entry gives way
        // to its resolved counterpart when one exists.
        if (type != null && !type.getEntryState().equals(STEntryState.FULL))
        {
            OCLTypeEntry resolved = (OCLTypeEntry)symtab.resolve(type.getName(), "OCLType" , node);
            if (resolved != null)
            {
                type = resolved;
            }
        }

        if (isCDClass(type))
        {
            oCLClassResults.addClass(type);
        }
    }

    public void visit(ASTOCLCollectionVarDeclaration node)
    {
        if (node.getExpression() instanceof ASTOCLQualifiedPrimary)
        {
            ASTOCLQualifiedPrimary qp = (ASTOCLQualifiedPrimary)node.getExpression();
            // Only a bare identifier with no qualifications is handled here; it is resolved
            // directly by that name.
            if (qp.getPrefixIdentifier() != null && qp.getQualifications() == null)
            {
                SymbolTableInterface symtab = new SymbolTableInterface(node);
                OCLTypeEntry type = (OCLTypeEntry)symtab.resolve(qp.getPrefixIdentifier(), "OCLType", node);
                // This check requires only the "CD_LANGUAGE_ID" origin, not the full isCDClass
                // test. As a result, an enum or interface from that language, or an entry without
                // a model name, is still added through this path.
                if (type != null && type.getOriginalLanguage().equals("CD_LANGUAGE_ID"))
                {
                    oCLClassResults.addClass(type);
                }
            }
        }
    }

    /**
     * Returns true only for a non-null entry that is neither an enum nor an interface, has a
     * non-empty model name, and has original language "CD_LANGUAGE_ID". For example, an interface
     * from that language with model name "M" gives false because the interface test fails first,
     * and a class with an empty model name also gives false.
     */
    private boolean isCDClass(OCLTypeEntry type)
    {
        if (type != null && !type.isEnum() && !type.isInterface() &&
                type.getModelName() != null && !type.getModelName().isEmpty() &&
                type.getOriginalLanguage().equals("CD_LANGUAGE_ID"))
        {
            return true;
        }
        return false;
    }
}
