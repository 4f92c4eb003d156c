/*
 * Describes a shape's editable settings by name and applies string values to a shape, raising
 * command syntax errors shown as red chat text on bad input. Subclasses list their property names
 * once and supply defaults, getters and setters.
 */
package me.rennenex.minecraft.brushultimate.brush.shape;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public abstract class ShapeProvider<S extends Shape<S>> {

    protected static final DynamicCommandExceptionType EXCEPTION = new DynamicCommandExceptionType(
        str -> Component.m_237113_(Objects.toString(str)).m_130940_(ChatFormatting.RED)
    );

    private final List<String> properties;

    public ShapeProvider() {
        // properties() runs inside this constructor, before subclass fields are initialised, so
        // overrides must not depend on their own instance fields.
        ArrayList<String> properties = new ArrayList<>();
        Collections.addAll(properties, properties());
        this.properties = Collections.unmodifiableList(properties);
    }

    protected abstract String[] properties();

    public final List<String> getProperties() {
        return this.properties;
    }

    public abstract void setDefaults(S shape);

    public abstract String getPropertyAsString(S shape, String name);

    public abstract void setProperty(S shape, String name, String value) throws CommandSyntaxException;

}
