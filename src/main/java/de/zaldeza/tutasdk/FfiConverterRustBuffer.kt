/*
 * Gives any converter that travels through a RustBuffer its lift and lower by routing them to
 * liftFromRustBuffer and lowerIntoRustBuffer.
 */
package de.zaldeza.tutasdk

public interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        return liftFromRustBuffer(value)
    }
    override fun lower(value: KotlinType): RustBuffer.ByValue {
        return lowerIntoRustBuffer(value)
    }
}
